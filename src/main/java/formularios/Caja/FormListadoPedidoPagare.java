/*
 * A search dialog over pedido_pagare rows joined to their credit and client, filtered by one ILIKE
 * text on credit number plus client name and listed newest first. Two added buttons write to the
 * table. One inserts a request for a typed credit number; the other stamps the selected row as
 * delivered with today's date. Each then reruns buscar() so the list shows the change, and Login
 * supplies the user id the insert records.
 */
package formularios.Caja;

import Model.UsuarioVO;
import Util.DialogoBuscador;
import Util.InterfaceSeguridad;
import javax.swing.JOptionPane;

/** The requests for a credit's promissory note (pedido_pagare): record one for a credit, list them, mark one delivered. */
public class FormListadoPedidoPagare extends DialogoBuscador implements InterfaceSeguridad {

    /**
     * User id from Login; it stays 0 when Login was never called, and that 0 is then what pedir()
     * writes into pp_usuario.
     */
    private int usuario = 0;

    public FormListadoPedidoPagare(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "PEDIDOS DE PAGARE", "SELECT pp_id, pp_fecha, pp_credito, venc_cliente || ' - ' || cli_nombre || ' ' || cli_apelli, "
                + "CASE WHEN pp_entregado = 1 THEN 'ENTREGADO ' || pp_fechaentrega ELSE 'PENDIENTE' END FROM pedido_pagare JOIN ventacre ON venc_nro = pp_credito "
                + "JOIN clientes ON cli_cedula = venc_cliente WHERE pp_credito || ' ' || cli_nombre || ' ' || cli_apelli ILIKE ? ORDER BY pp_id DESC",
                "ID", "FECHA", "CREDITO", "CLIENTE", "ESTADO");
        cerrarAlElegir = false;
        agregarBoton("PEDIR PAGARE", evt -> pedir());
        agregarBoton("ENTREGADO", evt -> entregar());
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    @Override
    protected void elegir(Object[] fila) {
    }

    private void pedir() {
        String credito = JOptionPane.showInputDialog(this, "NUMERO DE CREDITO:");
        // Null means the input dialog was cancelled; the regex admits only digits, so the trimmed
        // text can be concatenated as a numeric SQL literal.
        if (credito == null || !credito.trim().matches("\\d+")) {
            JOptionPane.showMessageDialog(this, "INGRESE EL NUMERO DE CREDITO!");
            return;
        }
        ut.executeSQL("INSERT INTO pedido_pagare (pp_credito, pp_usuario, pp_fecha) VALUES (" + credito.trim() + ", " + usuario + ", '" + ut.fechaActual() + "')");
        buscar();
    }

    private void entregar() {
        // Column 0 holds pp_id; a null return means no row is selected, so nothing is written.
        Object id = seleccionado(0);
        if (id != null) {
            ut.executeSQL("UPDATE pedido_pagare SET pp_entregado = 1, pp_fechaentrega = '" + ut.fechaActual() + "' WHERE pp_id = " + id);
            buscar();
        }
    }
}
