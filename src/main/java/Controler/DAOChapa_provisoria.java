/*
 * Reads and writes rows of the chapa_provisoria table through JDBC prepared statements, as static
 * methods whose only shared state is one utGen used for the current date. insert, modify and
 * AsignarPago work on a Connection the caller supplies and leave it open, so the caller controls
 * its lifetime and commit. The two lookup methods open their own connection through
 * Conexion.conectar and close it when done. insert returns the generated ch_id or -1, and the
 * boolean methods turn a caught exception into false; only AsignarPago rethrows what it catches.
 */
package Controler;

import Model.Chapa_provisoriaVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAOChapa_provisoria {

    /**
     * Shared by every call and used only by AsignarPago to stamp the settlement date.
     */
    private static final utGen ut = new utGen();
    
    /**
     * Binds all sixteen columns in the order of the column list, so adding a column means changing
     * the SQL and the parameter indexes together. Returns the key the database generated for the
     * new row. It returns -1 when the insert raises an SQLException, after a dialog shows the
     * message, or when no key comes back. The connection is not closed here.
     */
    public static int insert(Chapa_provisoriaVO chapa_provisoria, Connection conn) {
        String insert = "INSERT INTO chapa_provisoria ("
                + "ch_numero, ch_escribania, ch_costo, ch_precio_venta, ch_chasis,"
                + " ch_cedula, ch_nombre, ch_fecha, ch_usuario, ch_maquina,"
                + " ch_borrado, ch_estado, ch_id_credito, ch_ganancia,ch_vendedor,ch_comision"
                + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        try (PreparedStatement pstmt = conn.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {
            pstmt.setString(1, chapa_provisoria.getCh_numero());
            pstmt.setString(2, chapa_provisoria.getCh_escribania());
            pstmt.setDouble(3, chapa_provisoria.getCh_costo());
            pstmt.setDouble(4, chapa_provisoria.getCh_precio_venta());
            pstmt.setString(5, chapa_provisoria.getCh_chasis());
            pstmt.setString(6, chapa_provisoria.getCh_cedula());
            pstmt.setString(7, chapa_provisoria.getCh_nombre());
            pstmt.setString(8, chapa_provisoria.getCh_fecha());
            pstmt.setInt(9, chapa_provisoria.getCh_usuario());
            pstmt.setString(10, chapa_provisoria.getCh_maquina());
            pstmt.setInt(11, chapa_provisoria.getCh_borrado());
            pstmt.setInt(12, chapa_provisoria.getCh_estado());
            pstmt.setInt(13, chapa_provisoria.getCh_id_credito());
            pstmt.setDouble(14, chapa_provisoria.getCh_ganancia());
            pstmt.setInt(15, chapa_provisoria.getCh_vendedor());
            pstmt.setDouble(16, chapa_provisoria.getCh_comision());
            
            

            int rowsAffected = pstmt.executeUpdate();

            if (rowsAffected > 0) {
                try (ResultSet generatedKeys = pstmt.getGeneratedKeys()) {
                    if (generatedKeys.next()) {
                        return generatedKeys.getInt(1); // Retorna el ID generado automáticamente
                    }
                }
            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }

        return -1; // Retorna -1 si algo falló
    }

    /**
     * Updates only number, notary, cost, chassis, profit and seller; sale price, buyer data, state
     * and the other columns keep their stored values. True means at least one row had ch_id equal
     * to id. Any exception is printed and gives false, so a database error looks the same as an
     * unknown id.
     */
    public static boolean modify(Chapa_provisoriaVO chapa_provisoria, Connection conn, int id) {
        String sql = "UPDATE chapa_provisoria SET ch_numero=?, ch_escribania=?, ch_costo=?, "
                + " ch_chasis=?,ch_ganancia=?,ch_vendedor=? WHERE ch_id = ?";

        try (PreparedStatement pstmt = conn.prepareStatement(sql)) {
            pstmt.setString(1, chapa_provisoria.getCh_numero());
            pstmt.setString(2, chapa_provisoria.getCh_escribania());
            pstmt.setDouble(3, chapa_provisoria.getCh_costo());
            pstmt.setString(4, chapa_provisoria.getCh_chasis());
            pstmt.setDouble(5, chapa_provisoria.getCh_ganancia());
            pstmt.setInt(6, chapa_provisoria.getCh_vendedor());
            pstmt.setInt(7, id);

            return pstmt.executeUpdate() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Exact match on the chassis, true as soon as one row exists. The query runs on a connection
     * of its own, separate from any the caller holds, and a query failure also returns false, the
     * same as not found.
     */
    public static boolean verificaChasis(String chasis) {
        String sql = "SELECT ch_chasis FROM chapa_provisoria WHERE ch_chasis = ?";

        try (Connection conn = Conexion.conectar();
                PreparedStatement stmt = conn.prepareStatement(sql)) {
            stmt.setString(1, chasis);

            ResultSet rs = stmt.executeQuery();
            return rs.next(); // Si hay resultados, el chasis existe
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false; // Si ocurre un error se devuelve false
    }

    public static boolean verificarChapa(String chapa) {
        System.out.println("veridicar chapa " + chapa);
        // ilike matches without regard to case, so ABC123 and abc123 count as the same plate. A %
        // or _ in the input acts as a wildcard, because the value is bound as a pattern.
        String sql = "SELECT ch_numero FROM chapa_provisoria WHERE ch_numero ilike ?";

        try (Connection conn = Conexion.conectar();
                PreparedStatement stmt = conn.prepareStatement(sql)) {
            stmt.setString(1, chapa);

            ResultSet rs = stmt.executeQuery();
            return rs.next(); // Si hay resultados, la chapa existe
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false; // Si ocurre un error se devuelve false
    }
    
    
    
    /**
     * Marks the row settled with ch_liquidado=1 and stores today's date from utGen. The row count
     * is not checked. Any exception is printed and rethrown, which leaves commit or rollback to
     * the owner of conn.
     */
    public static void AsignarPago(Connection conn, int id) throws Exception {
        String sql = "UPDATE chapa_provisoria SET ch_liquidado=1 ,ch_fehcaliquidacion=? WHERE ch_id = ?";

        try (PreparedStatement pstmt = conn.prepareStatement(sql)) {

            pstmt.setString(1, ut.fechaActual());
            pstmt.setInt(2, id);

            pstmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

      
    }
}
