package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DAOVentacred {

    /** The highest credit number. */
    public static int ultimoCod(Connection con) throws Exception {
        try (PreparedStatement ps = con.prepareStatement("SELECT COALESCE(max(venc_nro), 0) FROM ventacre"); ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
