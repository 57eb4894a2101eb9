/*
 * Keeps one shared static connection, opened by conectar from the main database settings. conectar
 * must run before the other methods, because all of them act on that same connection.
 */
package jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/** The connection of one transaction on the main database. */
public class CadConexion {

    private static Connection conn;

    public static void conectar() throws SQLException {
        conn = Conexion.conectar();
    }

    public static Connection getConn() {
        return conn;
    }

    public static void autocommit(boolean auto) throws SQLException {
        conn.setAutoCommit(auto);
    }

    public static void commit() throws SQLException {
        conn.commit();
    }

    /**
     * Errors are printed and swallowed here and in close, so neither method ever throws.
     */
    public static void rollback() {
        try {
            conn.rollback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void close() {
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
