/*
 * Loads every row of ciudades into CiudadVO objects ordered by name, on a connection opened and
 * closed per call.
 */
package Controler;

import Model.CiudadVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;

public class DAOCiudad {

    /** The cities, by name. */
    public static List<CiudadVO> listaCiudad() {
        // Errors are only printed: the caller gets an empty list, or the rows read before the
        // failure, and cannot tell this from a table with that many cities.
        List<CiudadVO> lista = new ArrayList<>();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("SELECT ciu_nro, ciu_nombre FROM ciudades ORDER BY ciu_nombre");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                CiudadVO c = new CiudadVO();
                c.setCodigo(rs.getInt("ciu_nro"));
                c.setNombre(rs.getString("ciu_nombre"));
                lista.add(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
