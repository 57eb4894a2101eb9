/*
 * Stores expenses in the gasto table. alta binds the GastoVO's fourteen values on a connection the
 * caller owns and lets exceptions escape. altaAdelanto wraps alta with its own connection and
 * turns any failure into a printed trace, an error dialog and false. The ultimoCod pair exposes
 * the highest g_nro, one of them on the caller's connection.
 */
package Controler;

import Model.GastoVO;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;
import jdbc.Conexion;

public class DAOGasto {

    private static final utGen ut = new utGen();

    /** The highest expense number. */
    public static int ultimoCod(Connection con) throws Exception {
        return ut.maximo(con, "g_nro", "gasto");
    }

    /**
     * Variant that needs no connection and declares no checked exception.
     */
    public static int ultimoCod() {
        return ut.maximo("g_nro", "gasto");
    }

    public static void alta(Connection con, GastoVO g) throws Exception {
        String sql = "INSERT INTO gasto (g_nro, g_caja, g_fecha, g_monto, g_moneda, g_usuario, g_fechacarga, g_motivo, g_deposito, g_tipgasto, "
                + "g_valor, g_codigoadelanto, g_ingresarencaja, g_tipoadelanto) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, g.getCodigo());
            ps.setString(2, g.getCaja());
            ps.setString(3, g.getFecha());
            ps.setDouble(4, g.getMonto());
            ps.setInt(5, g.getMoneda());
            ps.setInt(6, g.getUsuario());
            ps.setString(7, g.getFechacarga());
            ps.setString(8, g.getMotivo());
            ps.setInt(9, g.getG_deposito());
            ps.setInt(10, g.getG_tipgasto());
            ps.setDouble(11, g.getValor());
            ps.setInt(12, g.getG_codigoadelanto());
            ps.setInt(13, g.getIngresarencaja());
            // An expense without an advance type stores 0 in g_tipoadelanto rather than failing on
            // the null.
            ps.setInt(14, g.getG_tipo_adelanto() == null ? 0 : g.getG_tipo_adelanto().getCodigo());
            ps.executeUpdate();
        }
    }

    /** Records the expense of an advance. */
    public static boolean altaAdelanto(GastoVO g) {
        try (Connection con = Conexion.conectar()) {
            alta(con, g);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog has a null parent, so it is not tied to any window.
            JOptionPane.showMessageDialog(null, "Error al grabar gasto! " + e);
            return false;
        }
    }
}
