/*
 * Lists the users flagged us_responsable = 1 as ResponsableVO objects ordered by us_nro, using the
 * user number as code and the trimmed login as name. A failure is printed and the rows read before
 * it are returned, so the list may be empty or partial.
 */
package Controler;

import Model.ResponsableVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;

public class DAOResponsable {

    /** The users that can be responsible for collecting a credit (us_responsable = 1). */
    public static List<ResponsableVO> listarResponsable() {
        List<ResponsableVO> lista = new ArrayList<>();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("SELECT us_nro, us_login FROM usuario WHERE us_responsable = 1 ORDER BY us_nro");
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                ResponsableVO r = new ResponsableVO();
                r.setCodigo(rs.getInt("us_nro"));
                r.setNombre(rs.getString("us_login").trim());
                lista.add(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
