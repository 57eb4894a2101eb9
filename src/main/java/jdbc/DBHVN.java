/*
 * Mirrors DB for a second database whose url, user and password come from the dbonline.* settings
 * read by Conexion. Its static connection, statement and result set are separate from DB's, and
 * conecta must run before anything is executed.
 */
package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** The second ("online") database, one statement at a time. */
public class DBHVN {

    static Connection conn;
    public static PreparedStatement stmt;
    public static ResultSet resultset;

    public static void conecta() {
        try {
            conn = Conexion.conectar("dbonline");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void desconecta() {
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void executeSqlPs(String sql) throws SQLException {
        stmt = conn.prepareStatement(sql);
    }

    public static void executeSQLQuery(String sql) throws SQLException {
        resultset = conn.createStatement().executeQuery(sql);
        // The statement closes when this result set is closed.
        resultset.getStatement().closeOnCompletion();
    }
}
