/*
 * Lists live credits (venc_borrado 0) by cédula or client name, and on each choice prints the
 * credit's contract through Reporte.mostrar("contrato"). The header values come from the chosen
 * row plus a second query for vehicle, address, balance and currency. The report gets one detail
 * line per undeleted instalment, in instalment order.
 */
package View;

import Model.UsuarioVO;
import Util.DialogoBuscador;
import Util.InterfaceSeguridad;
import Util.Reporte;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.table.DefaultTableModel;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/** Chooses a credit, by client, and prints its contract: client, vehicle, amounts and instalments. */
public class FormReVenta extends DialogoBuscador implements InterfaceSeguridad {

    public FormReVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "IMPRESION DE CONTRATO", "SELECT venc_nro, venc_fecha, venc_cliente, cli_nombre || ' ' || cli_apelli, venc_chasis, venc_totalc, "
                + "venc_cantcuota FROM ventacre JOIN clientes ON cli_cedula = venc_cliente WHERE venc_borrado = 0 "
                + "AND venc_cliente || ' ' || cli_nombre || ' ' || cli_apelli ILIKE ? ORDER BY venc_nro", "CREDITO", "FECHA", "CEDULA", "CLIENTE", "CHASIS", "TOTAL", "CUOTAS");
        cerrarAlElegir = false;
    }

    /**
     * Nothing is kept from the login; the contract needs no user.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    /** Prints the contract of the chosen credit. */
    @Override
    protected void elegir(Object[] fila) {
        // One row is expected, since the credit was listed from the same ventacre and clientes
        // join; the LEFT JOIN with COALESCE turns a missing vehicle into an empty description.
        DefaultTableModel datos = new DefaultTableModel(0, 4);
        ut.cargarTabla(datos, "SELECT COALESCE(ve_detalle_marca || ' ' || ve_detalle_modelo || ' ' || ve_detalle_color, ''), cli_direc, venc_saldo, venc_moneda "
                + "FROM ventacre JOIN clientes ON cli_cedula = venc_cliente LEFT JOIN vehiculo ON ve_detprod = venc_chasis WHERE venc_nro = ?", fila[0]);
        Map<String, Object> p = new HashMap<>();
        p.put("CREDITO", fila[0].toString());
        p.put("FECHA", fila[1].toString());
        // fila follows the list query: 0 credit, 1 date, 2 cédula, 3 name, 4 chassis, 5 total.
        p.put("CLIENTE", fila[3] + " - C.I. " + fila[2]);
        p.put("DIRECCION", datos.getValueAt(0, 1).toString());
        p.put("VEHICULO", fila[4] + " " + datos.getValueAt(0, 0));
        // Currency 1 prints as GS.; any other value, or one that is not an Integer 1, prints as
        // USD.
        String moneda = Integer.valueOf(1).equals(datos.getValueAt(0, 3)) ? "GS. " : "USD ";
        p.put("TOTAL", moneda + ut.cambDecimal(((Number) fila[5]).doubleValue()));
        p.put("SALDO", moneda + ut.cambDecimal(((Number) datos.getValueAt(0, 2)).doubleValue()));
        DefaultTableModel cuotas = new DefaultTableModel(0, 3);
        ut.cargarTabla(cuotas, "SELECT vcta_numcuota, vcta_fechavenci, vcta_totcuota FROM vencuota WHERE vcta_nrocredito = ? AND vcta_borrado = 0 ORDER BY vcta_numcuota", fila[0]);
        List<Map<String, ?>> lineas = new ArrayList<>();
        // Each instalment becomes a map keyed CUOTA, VENCIMIENTO and MONTO, the names
        // JRMapCollectionDataSource exposes as report fields.
        for (int i = 0; i < cuotas.getRowCount(); i++) {
            Map<String, Object> l = new HashMap<>();
            l.put("CUOTA", cuotas.getValueAt(i, 0).toString());
            l.put("VENCIMIENTO", cuotas.getValueAt(i, 1).toString());
            l.put("MONTO", ut.cambDecimal(((Number) cuotas.getValueAt(i, 2)).doubleValue()));
            lineas.add(l);
        }
        Reporte.mostrar("contrato", p, new JRMapCollectionDataSource(lineas));
    }
}
