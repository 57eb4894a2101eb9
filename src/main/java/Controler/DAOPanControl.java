/*
 * Reads the pancontrol settings into a PanControlVO. With no row, or on any failure after the
 * trace is printed, the object comes back with its fields unset.
 */
package Controler;

import Model.PanControlVO;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import jdbc.Conexion;

public class DAOPanControl {

    /** The control-panel settings: deposit, advance receipt kind (0 report, else ticket), logo, credit-limit control. */
    public static PanControlVO busca() {
        PanControlVO pc = new PanControlVO();
        // The query uses SELECT * with LIMIT 1 and no ORDER BY, so if the table held several rows,
        // which one is read is not fixed.
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("SELECT * FROM pancontrol LIMIT 1");
                ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                pc.setPc_deposito(rs.getInt("pc_deposito"));
                pc.setPc_tiprecadelanto(rs.getInt("pc_tiprecadelanto"));
                pc.setPc_logo(rs.getString("pc_logo"));
                pc.setPc_controlalimite(rs.getInt("pc_controlalimite"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pc;
    }
}
