package Util;

import java.util.HashMap;
import java.util.Map;
import net.sf.jasperreports.engine.JREmptyDataSource;

/** The advance receipt. */
public class ReportRecAdelanto {

    /**
     * datos: 0 number, 1 amount with currency, 2 city and date, 3 company, 4 RUC, 5 amount in words, 6 concept,
     * 7 note, 8 logo file, 9 employee.
     */
    public void runReport(String[] datos) {
        Map<String, Object> parametros = new HashMap<>();
        for (int i = 0; i < datos.length; i++) {
            parametros.put("P" + i, datos[i]);
        }
        Reporte.mostrar("recibo_adelanto", parametros, new JREmptyDataSource(1));
    }
}
