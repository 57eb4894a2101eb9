package Controler;

import Model.VentacredVO;
import formularios.ChapaAgenda.FormAdministrarChapaProvisoria;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class DAOVentacred {

    /** The highest credit number. */
    public static int ultimoCod(Connection con) throws Exception {
        try (PreparedStatement ps = con.prepareStatement("SELECT COALESCE(max(venc_nro), 0) FROM ventacre"); ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }

    public static int ultimoCod() {
        try (Connection con = Conexion.conectar()) {
            return ultimoCod(con);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Records the credit (the insert of FormAdministrarChapaProvisoria.alta). */
    public static boolean alta(VentacredVO credito) {
        try (Connection con = Conexion.conectar()) {
            FormAdministrarChapaProvisoria.alta(con, credito);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
