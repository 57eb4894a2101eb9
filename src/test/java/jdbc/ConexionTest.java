/*
 * Checks that Conexion and DB reach automotor_test, and DBHVN reaches automotor_test_online. DB
 * and DBHVN are used statically: conecta, then executeSQLQuery, then a read of their shared
 * resultset, then desconecta.
 */
package jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import org.junit.Test;

public class ConexionTest {

    @Test
    public void cadaClaseLlegaASuBaseDeDatos() throws Exception {
        try (Connection conn = Conexion.conectar()) {
            assertEquals("automotor_test", conn.getCatalog());
        }
        DB.conecta();
        DB.executeSQLQuery("SELECT current_database()");
        assertTrue(DB.resultset.next());
        assertEquals("automotor_test", DB.resultset.getString(1));
        DB.desconecta();
        DBHVN.conecta();
        DBHVN.executeSQLQuery("SELECT current_database()");
        assertTrue(DBHVN.resultset.next());
        assertEquals("automotor_test_online", DBHVN.resultset.getString(1));
        DBHVN.desconecta();
    }
}
