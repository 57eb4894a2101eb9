/*
 * Exposes the highest vcta_nro of vencuota, either on the caller's connection, letting exceptions
 * escape, or without a connection.
 */
package Controler;

import Util.utGen;
import java.sql.Connection;

public class DAOVentacuota {

    private static final utGen ut = new utGen();

    /** The highest instalment number. */
    public static int ultimoCod(Connection con) throws Exception {
        return ut.maximo(con, "vcta_nro", "vencuota");
    }

    public static int ultimoCod() {
        return ut.maximo("vcta_nro", "vencuota");
    }
}
