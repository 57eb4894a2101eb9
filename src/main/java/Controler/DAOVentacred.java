/*
 * Credit helpers: ultimoCod gives the highest venc_nro of ventacre (0 when it is empty, and 0 on
 * error in the form without a connection), and alta stores a credit through
 * FormAdministrarChapaProvisoria.alta on a fresh connection.
 */
package Controler;

import Model.VentacredVO;
import Util.utGen;
import formularios.ChapaAgenda.FormAdministrarChapaProvisoria;
import java.sql.Connection;
import jdbc.Conexion;

public class DAOVentacred {

    private static final utGen ut = new utGen();

    /** The highest credit number. */
    public static int ultimoCod(Connection con) throws Exception {
        return ut.maximo(con, "venc_nro", "ventacre");
    }

    public static int ultimoCod() {
        return ut.maximo("venc_nro", "ventacre");
    }

    /** Records the credit (the insert of FormAdministrarChapaProvisoria.alta). */
    public static boolean alta(VentacredVO credito) {
        // Any exception from the connection or the insert is printed and turned into false; no
        // dialog is shown here.
        try (Connection con = Conexion.conectar()) {
            FormAdministrarChapaProvisoria.alta(con, credito);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
