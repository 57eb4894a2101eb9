/*
 * Writes one row into anulacion from an AnulacionVO on the caller's connection. The method neither
 * commits nor closes that connection, and any SQL error propagates to the caller.
 */
package Controler;

import Model.AnulacionVO;
import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAOAnulacion {

    /** Records the annulment of an operation. */
    public static void alta(Connection con, AnulacionVO an) throws Exception {
        try (PreparedStatement ps = con.prepareStatement("INSERT INTO anulacion (an_tipo, an_codigo, an_usuario, an_motivo, an_fecha) VALUES (?,?,?,?,?)")) {
            ps.setInt(1, an.getTipo());
            ps.setInt(2, an.getCodigo());
            ps.setInt(3, an.getUsuario());
            ps.setString(4, an.getMotivo());
            ps.setString(5, an.getFecha());
            ps.executeUpdate();
        }
    }
}
