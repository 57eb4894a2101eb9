package Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/** The collections list and the raffle tickets of the listed clients. */
public class reportCobrador {

    /** rows: client, date, kind, debt, currency, days late, instalments late, last payment, state; filtros[0]: the filter line. */
    public void runReportListadoCOBRANZA(List<String[]> filas, String[] filtros) {
        Map<String, Object> parametros = new HashMap<>();
        parametros.put("FILTROS", filtros[0]);
        Reporte.mostrar("listado_cobranza", parametros, datos(filas, "CLIENTE", "FECHA", "TIPO", "DEUDA", "MONEDA", "DIAS", "CUOTAS", "ULTIMO_PAGO", "ESTADO"));
    }

    /** One ticket per client: name, last three digits of the cédula, city. */
    public void reporteCobranzaSorteo(List<String[]> boletos) {
        Reporte.mostrar("boletos_sorteo", new HashMap<>(), datos(boletos, "NOMBRE", "CEDULA", "CIUDAD"));
    }

    private static JRMapCollectionDataSource datos(List<String[]> filas, String... campos) {
        List<Map<String, ?>> lista = new ArrayList<>();
        for (String[] fila : filas) {
            Map<String, Object> m = new HashMap<>();
            for (int i = 0; i < campos.length; i++) {
                m.put(campos[i], fila[i]);
            }
            lista.add(m);
        }
        return new JRMapCollectionDataSource(lista);
    }
}
