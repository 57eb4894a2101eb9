/*
 * Stores a client's opening debt in deuinicial and exposes the highest dini_nro already used. alta
 * opens its own connection and binds the eleven values in column order. Instead of throwing, it
 * reports any failure with a printed trace and an error dialog and returns false.
 */
package Controler;

import Model.InideuclienteVO;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;
import jdbc.Conexion;

public class DAOInideucliente {

    private static final utGen ut = new utGen();

    /** The highest initial-debt number. */
    public static int ultCod() {
        return ut.maximo("dini_nro", "deuinicial");
    }

    /** Records a client's initial debt. */
    public static boolean alta(InideuclienteVO d) {
        // dini_nro comes from the VO and is not generated here, so the row is stored under
        // whatever code the caller set.
        String sql = "INSERT INTO deuinicial (dini_nro, dini_cliente, dini_fecha, dini_fecoperacion, dini_fecpago, dini_usuario, dini_numcredito, "
                + "dini_numcuofaltantes, dini_producto, dini_totoperacion, dini_totpagado) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, d.getCodigo());
            // The client is bound as text, not as an integer code.
            ps.setString(2, d.getCliente());
            ps.setString(3, d.getFecha());
            ps.setString(4, d.getFecoperacion());
            ps.setString(5, d.getFecpago());
            ps.setInt(6, d.getUsuario());
            ps.setInt(7, d.getNumcredito());
            ps.setInt(8, d.getNumcuofaltantes());
            ps.setString(9, d.getProducto());
            ps.setDouble(10, d.getTotoperacion());
            ps.setDouble(11, d.getTotpagado());
            ps.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al grabar deuda inicial! " + e);
            return false;
        }
    }
}
