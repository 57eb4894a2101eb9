package jdbc;

import Model.UsuarioVO;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/** The main database's connections, the program's settings and the logged-in user. */
public class Conexion {

    private static final Properties config = new Properties();
    private static UsuarioVO usua;

    static {
        try (InputStream in = Conexion.class.getResourceAsStream("/sistema.properties")) {
            config.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A setting of sistema.properties, or the system property of the same name when one is given. */
    public static String config(String clave) {
        return System.getProperty(clave, config.getProperty(clave, ""));
    }

    static Connection conectar(String prefijo) throws SQLException {
        return DriverManager.getConnection(config(prefijo + ".url"), config(prefijo + ".user"), config(prefijo + ".password"));
    }

    public static Connection conectar() throws SQLException {
        return conectar("db");
    }

    public static UsuarioVO getUsua() {
        return usua;
    }

    public static void setUsua(UsuarioVO usuario) {
        usua = usuario;
    }
}
