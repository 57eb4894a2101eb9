/*
 * Returns the company data from the first parametro row as a ParametroVO. City, business name and
 * RUC are copied untrimmed. With no row or on a failure, the object is returned with those fields
 * unset.
 */
package Controler;

import Model.ParametroVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class DAOParametro {

    /** The company's data: city, name and RUC. */
    public static ParametroVO busca() {
        ParametroVO par = new ParametroVO();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("SELECT * FROM parametro LIMIT 1");
                ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                par.setCiudad(rs.getString("par_ciudad"));
                par.setRazon(rs.getString("par_razon"));
                par.setRuc(rs.getString("par_ruc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return par;
    }
}
