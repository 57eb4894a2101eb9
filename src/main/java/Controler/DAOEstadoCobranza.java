/*
 * Reads every row of estadocobranza, ordered by id, into EstadocobranzaVO objects with trimmed
 * descriptions. A failure is printed and the rows read before it are returned, so an empty list
 * can mean either no states or an error.
 */
package Controler;

import Model.EstadocobranzaVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;

public class DAOEstadoCobranza {

    /** The collection states of a credit. */
    public static List<EstadocobranzaVO> listarEstadocobranza() {
        List<EstadocobranzaVO> lista = new ArrayList<>();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("SELECT id, descripcion FROM estadocobranza ORDER BY id");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                EstadocobranzaVO e = new EstadocobranzaVO();
                e.setId(rs.getInt("id"));
                e.setDescripcion(rs.getString("descripcion").trim());
                lista.add(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
