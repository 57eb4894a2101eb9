/*
 * Records a cash movement in ingresoegreso. The caller's origin, operation code, detail, currency,
 * income, expense, user and date are bound in column order. It uses its own connection, so the row
 * is written apart from any connection the caller holds. On failure it prints the trace, shows a
 * dialog and returns false.
 */
package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;
import jdbc.Conexion;

public class DAOIngresoEgreso {

    /** Records an income or an expense of the cash box, on that date. */
    public static boolean insertarConFecha(String origen, int codoperacion, String detalle, int moneda, double ingreso, double egreso, int usuario, String fecha) {
        String sql = "INSERT INTO ingresoegreso (ie_origen, ie_codoperacion, ie_detalle, ie_moneda, ie_ingreso, ie_egreso, ie_usuario, ie_fecha) VALUES (?,?,?,?,?,?,?,?)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, origen);
            ps.setInt(2, codoperacion);
            ps.setString(3, detalle);
            ps.setInt(4, moneda);
            ps.setDouble(5, ingreso);
            ps.setDouble(6, egreso);
            ps.setInt(7, usuario);
            ps.setString(8, fecha);
            ps.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al grabar ingreso/egreso! " + e);
            return false;
        }
    }
}
