/*
 * Inserts one detalle_gasto row from a Detalle_GastoVO on the caller's connection, which it
 * neither commits nor closes. dg_gasto ties the line to its expense, and any SQL error propagates
 * to the caller.
 */
package Controler;

import Model.Detalle_GastoVO;
import java.sql.Connection;
import java.sql.PreparedStatement;

public class DAODetalle_gasto {

    /** Records an employee's line of an expense. */
    public static void altadetallegasto(Connection con, Detalle_GastoVO d) throws Exception {
        String sql = "INSERT INTO detalle_gasto (dg_gasto, dg_empleado, dg_moneda, dg_monto, dg_descripcion) VALUES (?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, d.getDg_gasto());
            ps.setInt(2, d.getDg_empleado());
            ps.setInt(3, d.getDg_moneda());
            ps.setDouble(4, d.getDg_monto());
            ps.setString(5, d.getDg_descripcion());
            ps.executeUpdate();
        }
    }
}
