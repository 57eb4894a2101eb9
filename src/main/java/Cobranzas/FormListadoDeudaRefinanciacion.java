/*
 * Lists credits that are not deleted, in credit order. The single ? is matched against the cédula,
 * name and surname joined by spaces, so the search can hit any of them.
 */
package Cobranzas;

import Util.DialogoBuscador;

/** The refinanced credits (operation 10, modification kind 2) with client and balance, filtered by client. */
public class FormListadoDeudaRefinanciacion extends DialogoBuscador {

    public FormListadoDeudaRefinanciacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "CREDITOS REFINANCIADOS", "SELECT venc_nro, venc_fecha, venc_cliente || ' - ' || cli_nombre || ' ' || cli_apelli, venc_saldo "
                + "FROM ventacre JOIN clientes ON cli_cedula = venc_cliente WHERE venc_tipoperacion = 10 AND venc_tipomodi = 2 AND venc_borrado = 0 "
                + "AND venc_cliente || ' ' || cli_nombre || ' ' || cli_apelli ILIKE ? ORDER BY venc_nro", "CREDITO", "FECHA", "CLIENTE", "SALDO");
        // The list stays open after a row is chosen, and elegir does nothing, so it is for viewing
        // only.
        cerrarAlElegir = false;
    }

    @Override
    protected void elegir(Object[] fila) {
    }
}
