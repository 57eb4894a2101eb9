package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class DAOVentacuota {

    /** The highest instalment number. */
    public static int ultimoCod(Connection con) throws Exception {
        try (PreparedStatement ps = con.prepareStatement("SELECT COALESCE(max(vcta_nro), 0) FROM vencuota"); ResultSet rs = ps.executeQuery()) {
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
}
