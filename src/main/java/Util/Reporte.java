package Util;

import java.util.HashMap;
import java.util.Map;
import javax.swing.JOptionPane;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

/** The program's JasperReports designs (src/main/resources/reportes/*.jrxml): compiled when first used, filled and shown. */
public class Reporte {

    private static final Map<String, JasperReport> compilados = new HashMap<>();

    /** Fills the design with the parameters and rows, and shows it in JasperViewer. */
    public static void mostrar(String diseno, Map<String, Object> parametros, JRDataSource datos) {
        try {
            JasperReport reporte = compilados.get(diseno);
            if (reporte == null) {
                reporte = JasperCompileManager.compileReport(Reporte.class.getResourceAsStream("/reportes/" + diseno + ".jrxml"));
                compilados.put(diseno, reporte);
            }
            JasperPrint impreso = JasperFillManager.fillReport(reporte, parametros, datos);
            JasperViewer visor = new JasperViewer(impreso, false);
            visor.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE); // usable over the modal screen that opened it
            visor.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al generar el reporte: " + e.getMessage());
        }
    }
}
