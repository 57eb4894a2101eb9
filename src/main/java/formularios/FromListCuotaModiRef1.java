/*
 * Lists non-deleted credits with operation type 10, labelled REFINANCIADO when venc_tipomodi is 2
 * and MODIFICACION otherwise, filtered by cédula and name. Choosing a row opens a modal
 * FormListaCobros2 for that credit, passing it the credit number, cédula and client name through
 * static methods.
 */
package formularios;

import Cobranzas.FormListaCobros2;
import Util.DialogoBuscador;

/** A client's credits that were modified or refinanced (operation 10); choosing one shows its instalments. */
public class FromListCuotaModiRef1 extends DialogoBuscador {

    public int usuario = 0;

    public FromListCuotaModiRef1(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "HISTORIAL DE MODIFICACIONES Y REFINANCIACIONES", "SELECT venc_nro, venc_fecha, venc_cliente, cli_nombre || ' ' || cli_apelli, "
                + "CASE WHEN venc_tipomodi = 2 THEN 'REFINANCIADO' ELSE 'MODIFICACION' END, venc_saldo FROM ventacre JOIN clientes ON cli_cedula = venc_cliente "
                + "WHERE venc_tipoperacion = 10 AND venc_borrado = 0 AND venc_cliente || ' ' || cli_nombre || ' ' || cli_apelli ILIKE ? ORDER BY venc_nro",
                "CREDITO", "FECHA", "CEDULA", "CLIENTE", "TIPO", "SALDO");
        cerrarAlElegir = false;
    }

    @Override
    protected void elegir(Object[] fila) {
        FormListaCobros2 cuotas = new FormListaCobros2(this, true);
        // The static values are set before setVisible because, for a modal dialog, that call
        // blocks until the dialog closes.
        FormListaCobros2.pasarDescripcion("");
        // fila[0] is venc_nro and must be an Integer, or the cast throws.
        FormListaCobros2.pasarDatos((Integer) fila[0], fila[2].toString(), fila[3].toString());
        cuotas.setVisible(true);
    }
}
