/*
 * Turns the rows of a caller-written query into DepositoVO objects, in result order, keeping
 * dep_nro and the trimmed dep_descripcion. The query runs with no parameters. A failure is
 * printed, and the rows read before it stay in the returned list.
 */
package Controler;

import Model.DepositoVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;

public class DAODeposito {

    /** The deposits (companies) of the query, which selects dep_nro and dep_descripcion. */
    public static List<DepositoVO> lisdepoSQL(String sql) {
        List<DepositoVO> lista = new ArrayList<>();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                DepositoVO d = new DepositoVO();
                d.setCodigo(rs.getInt("dep_nro"));
                d.setDescripcion(rs.getString("dep_descripcion").trim());
                lista.add(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
