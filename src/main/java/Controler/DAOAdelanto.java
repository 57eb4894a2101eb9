/*
 * Reads and writes rows of table adelanto over JDBC. ultCodigo and altaAdelanto each come in two
 * forms: one takes a Connection and throws, so the caller can run it with other statements on that
 * connection; the other opens its own connection through Conexion.conectar and reports failure by
 * returning 0 or false. busAde maps only the columns its query selects, and anula marks a row
 * annulled instead of deleting it.
 */
package Controler;

import Model.AdelantoVO;
import Model.DepositoVO;
import Model.EmpleadoVO;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Set;
import javax.swing.JOptionPane;
import jdbc.Conexion;

public class DAOAdelanto {

    /**
     * Shared helper whose maximo runs SELECT COALESCE(max(column), 0), so an empty table gives 0.
     */
    private static final utGen ut = new utGen();

    /** The highest advance number. */
    public static int ultCodigo(Connection con) throws Exception {
        return ut.maximo(con, "ad_nro", "adelanto");
    }

    /**
     * On any SQL error this form prints the trace and returns 0, the same value as for an empty
     * table, so the two cannot be told apart by the result.
     */
    public static int ultCodigo() {
        return ut.maximo("ad_nro", "adelanto");
    }

    /**
     * Binds the 15 columns in the order of the column list. The caller supplies ad_nro, and
     * getAd_empleado and getAd_deposito must be non-null, since only their codes are stored.
     */
    public static void altaAdelanto(Connection con, AdelantoVO a) throws Exception {
        String sql = "INSERT INTO adelanto (ad_nro, ad_empleado, ad_fecha, ad_monto, ad_nrorecibo, ad_observacion, ad_usuario, ad_hora, ad_pc, "
                + "ad_moneda, ad_motivo, ad_deposito, ad_estacomocuenta, ad_tipoadelanto, ad_codgasto) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, a.getCodigo());
            ps.setInt(2, a.getAd_empleado().getCodigo());
            ps.setString(3, a.getAd_fecha());
            ps.setDouble(4, a.getAd_monto());
            ps.setInt(5, a.getAd_nrorecibo());
            ps.setString(6, a.getAd_observacion());
            ps.setInt(7, a.getAd_usuario());
            ps.setString(8, a.getAd_hora());
            ps.setString(9, a.getAd_pc());
            ps.setInt(10, a.getAd_moneda());
            ps.setString(11, a.getAd_motivo());
            ps.setInt(12, a.getAd_deposito().getCodigo());
            ps.setInt(13, a.getEstacomocuenta());
            ps.setInt(14, a.getAd_tipoadelanto());
            ps.setInt(15, a.getAd_codgasto());
            ps.executeUpdate();
        }
    }

    /**
     * Opens and closes its own connection; any failure, including a null employee or deposit, is
     * printed, shown in a dialog and gives false.
     */
    public static boolean altaAdelanto(AdelantoVO a) {
        try (Connection con = Conexion.conectar()) {
            altaAdelanto(con, a);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al grabar adelanto! " + e);
            return false;
        }
    }

    /** Changes the employee, date, amount, receipt, note, currency and reason of the advance. */
    public static boolean modifica(AdelantoVO a) {
        // ad_deposito, ad_codgasto, ad_hora and ad_pc keep their inserted values, while ad_usuario
        // is overwritten with the object's user.
        String sql = "UPDATE adelanto SET ad_empleado=?, ad_fecha=?, ad_monto=?, ad_nrorecibo=?, ad_observacion=?, ad_usuario=?, ad_moneda=?, "
                + "ad_motivo=?, ad_estacomocuenta=?, ad_tipoadelanto=? WHERE ad_nro=?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, a.getAd_empleado().getCodigo());
            ps.setString(2, a.getAd_fecha());
            ps.setDouble(3, a.getAd_monto());
            ps.setInt(4, a.getAd_nrorecibo());
            ps.setString(5, a.getAd_observacion());
            ps.setInt(6, a.getAd_usuario());
            ps.setInt(7, a.getAd_moneda());
            ps.setString(8, a.getAd_motivo());
            ps.setInt(9, a.getEstacomocuenta());
            ps.setInt(10, a.getAd_tipoadelanto());
            ps.setInt(11, a.getCodigo());
            // True when at least one row has that ad_nro; an unknown number gives false with no
            // message, unlike an error, which shows one.
            return ps.executeUpdate() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al modificar adelanto! " + e);
            return false;
        }
    }

    /** The first advance of the query, with the columns it selects (code 0 when there is none). */
    public static AdelantoVO busAde(String sql) {
        AdelantoVO a = new AdelantoVO();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            // Column names as the driver reports them, so the mapping follows SELECT lists that
            // include only some columns.
            Set<String> col = new HashSet<>();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                col.add(rs.getMetaData().getColumnName(i));
            }
            // Only the first row is read; with no rows the fresh object keeps code 0.
            if (rs.next()) {
                // ad_nro gates the whole block: a query that selects it must also select every
                // column read below, or getInt throws, the catch resets the object and the caller
                // gets code 0. A null ad_fecha leads to the same blank result.
                if (col.contains("ad_nro")) {
                    a.setCodigo(rs.getInt("ad_nro"));
                    // Employee and deposit come back as bare objects holding only their codes.
                    a.setAd_empleado(new EmpleadoVO());
                    a.getAd_empleado().setCodigo(rs.getInt("ad_empleado"));
                    a.setAd_fecha(rs.getString("ad_fecha").trim());
                    a.setAd_monto(rs.getDouble("ad_monto"));
                    a.setAd_nrorecibo(rs.getInt("ad_nrorecibo"));
                    a.setAd_observacion(rs.getString("ad_observacion"));
                    a.setAd_moneda(rs.getInt("ad_moneda"));
                    a.setAd_motivo(rs.getString("ad_motivo"));
                    a.setAd_deposito(new DepositoVO());
                    a.getAd_deposito().setCodigo(rs.getInt("ad_deposito"));
                    a.setAd_tipoadelanto(rs.getInt("ad_tipoadelanto"));
                    a.setEstacomocuenta(rs.getInt("ad_estacomocuenta"));
                    a.setAd_codgasto(rs.getInt("ad_codgasto"));
                }
                // Read independently of ad_nro, so a query of ad_liquidado alone still sets it
                // while the code stays 0.
                if (col.contains("ad_liquidado")) {
                    a.setAd_liquidado(rs.getInt("ad_liquidado"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure discards the values already set and returns a blank object.
            a = new AdelantoVO();
        }
        return a;
    }

    /** Marks the advance annulled, with the reason and the user; throws when it cannot. */
    public static void anula(Connection con, String motivo, int nro, int usuario) throws Exception {
        // The WHERE does not look at ad_borrado, so annulling an advance already annulled succeeds
        // again and overwrites the reason and the user.
        try (PreparedStatement ps = con.prepareStatement("UPDATE adelanto SET ad_borrado=1, ad_motivoanula=?, ad_usuarioanula=? WHERE ad_nro=?")) {
            ps.setString(1, motivo);
            ps.setInt(2, usuario);
            ps.setInt(3, nro);
            // Exactly one row must change; zero rows, meaning no advance with that number, raises
            // the exception.
            if (ps.executeUpdate() != 1) {
                throw new Exception("Adelanto " + nro + " no encontrado");
            }
        }
    }
}
