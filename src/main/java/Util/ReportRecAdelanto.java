/*
 * Feeds two JasperReports designs through Reporte.mostrar. runReport passes each entry of datos as
 * a parameter over a one-row empty data source, so the receipt prints once. generargastosdetalle
 * queries one expense joined to its detail lines and employees, sets the header parameters from
 * the rows and passes each line as a map row.
 */
package Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JOptionPane;
import jdbc.Conexion;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/** The advance receipt, and the expense of the advances generated together with its detail lines. */
public class ReportRecAdelanto {

    /**
     * datos: 0 number, 1 amount with currency, 2 city and date, 3 company, 4 RUC, 5 amount in words, 6 concept,
     * 7 note, 8 logo file, 9 employee.
     */
    public void runReport(String[] datos) {
        Map<String, Object> parametros = new HashMap<>();
        for (int i = 0; i < datos.length; i++) {
            // Parameter names follow the array index, e.g. datos[5] becomes P5.
            parametros.put("P" + i, datos[i]);
        }
        Reporte.mostrar("recibo_adelanto", parametros, new JREmptyDataSource(1));
    }

    /** The expense with its lines: employee, description and amount each. */
    public void generargastosdetalle(int codigoGasto) {
        Map<String, Object> parametros = new HashMap<>();
        List<Map<String, ?>> lineas = new ArrayList<>();
        utGen ut = new utGen();
        String sql = "SELECT g_fecha, g_motivo, g_monto, g_moneda, dg_empleado || ' - ' || trim(emp_nombre) || ' ' || trim(emp_apelli) AS empleado, "
                + "dg_descripcion, dg_monto FROM gasto JOIN detalle_gasto ON dg_gasto = g_nro LEFT JOIN empleado ON emp_nro = dg_empleado "
                + "WHERE g_nro = ? ORDER BY dg_id";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, codigoGasto);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Header values repeat on every joined row, so rewriting them each pass is
                    // harmless. An expense with no detail lines returns no rows, and the report is
                    // then shown with an empty header and no lines.
                    parametros.put("NRO", String.valueOf(codigoGasto));
                    parametros.put("FECHA", rs.getString("g_fecha"));
                    parametros.put("MOTIVO", rs.getString("g_motivo"));
                    // Currency code 2 is labelled USD and any other GS., e.g. code 2 and 1500 give
                    // "USD 1.500,00".
                    parametros.put("TOTAL", (rs.getInt("g_moneda") == 2 ? "USD " : "GS. ") + ut.cambDecimal(rs.getDouble("g_monto")));
                    Map<String, Object> linea = new HashMap<>();
                    linea.put("EMPLEADO", rs.getString("empleado"));
                    linea.put("DESCRIPCION", rs.getString("dg_descripcion"));
                    linea.put("MONTO", ut.cambDecimal(rs.getDouble("dg_monto")));
                    lineas.add(linea);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al buscar el gasto: " + e.getMessage());
            // When the query fails, no report is shown.
            return;
        }
        Reporte.mostrar("gasto_detalle", parametros, new JRMapCollectionDataSource(lineas));
    }
}
