package pruebas;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import jdbc.Conexion;

/** Test helper: runs SQL on the test database. */
public class BaseDatos {

    public static void ejecutar(String... sqls) throws Exception {
        try (Connection conn = Conexion.conectar(); Statement st = conn.createStatement()) {
            for (String sql : sqls) {
                st.executeUpdate(sql);
            }
        }
    }

    /** The first column of the first row, as text (null when there is no row). */
    public static String valor(String sql) throws Exception {
        try (Connection conn = Conexion.conectar(); Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
