package pruebas;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import jdbc.Conexion;

/** Test helper: runs SQL on the test database. */
public class BaseDatos {

    /**
     * Runs the statements in order on one connection; the first one that fails throws and the rest
     * are skipped.
     */
    public static void ejecutar(String... sqls) throws Exception {
        try (Connection conn = Conexion.conectar(); Statement st = conn.createStatement()) {
            for (String sql : sqls) {
                st.execute(sql);
            }
        }
    }

    /** Sets every String property of the bean that is still null to "", as a screen's empty fields would. */
    public static <T> T sinNulos(T bean) throws Exception {
        for (java.lang.reflect.Method m : bean.getClass().getMethods()) {
            if (m.getName().startsWith("set") && m.getParameterCount() == 1 && m.getParameterTypes()[0] == String.class) {
                // Every String setter needs a matching 'get' getter, or this throws
                // NoSuchMethodException.
                java.lang.reflect.Method get = bean.getClass().getMethod("get" + m.getName().substring(3));
                if (get.invoke(bean) == null) {
                    m.invoke(bean, "");
                }
            }
        }
        return bean;
    }

    /** The first column of the first row, as text (null when there is no row). */
    public static String valor(String sql) throws Exception {
        try (Connection conn = Conexion.conectar(); Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // A SQL NULL in the first column also comes back as null, as with string_agg over no
            // rows.
            return rs.next() ? rs.getString(1) : null;
        }
    }
}
