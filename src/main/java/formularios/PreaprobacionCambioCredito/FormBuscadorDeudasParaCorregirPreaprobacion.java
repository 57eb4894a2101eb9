/*
 * Lists a client's credits that are neither paid off nor deleted, filtered by a pattern on the
 * client's id and full name, with the number, date, client and balance of each. Choosing a row
 * asks for the correction wanted and inserts a preaprobacion row holding the credit number, the
 * tipo and modoref set by the caller, the requesting user and today's date.
 */
package formularios.PreaprobacionCambioCredito;

import Util.DialogoBuscador;
import javax.swing.JOptionPane;

/** Searches a client's credits; choosing one asks the correction wanted and records the pre-approval request (preaprobacion). */
public class FormBuscadorDeudasParaCorregirPreaprobacion extends DialogoBuscador {

    public int modoref = 0;
    private final int usuario;
    private int tipo = 0;

    public FormBuscadorDeudasParaCorregirPreaprobacion(java.awt.Frame parent, boolean modal, int usuario) {
        super(parent, modal, "PEDIR CORRECCION DE CREDITO", "SELECT venc_nro, venc_fecha, venc_cliente || ' - ' || cli_nombre || ' ' || cli_apelli, venc_saldo "
                + "FROM ventacre JOIN clientes ON cli_cedula = venc_cliente WHERE venc_cancelado = 0 AND venc_borrado = 0 "
                + "AND venc_cliente || ' ' || cli_nombre || ' ' || cli_apelli ILIKE ? ORDER BY venc_nro", "CREDITO", "FECHA", "CLIENTE", "SALDO");
        this.usuario = usuario;
        cerrarAlElegir = false;
    }

    /**
     * Call this before a row is chosen; otherwise the request is stored with tipo 0, and likewise
     * with modoref 0 unless the caller sets it.
     */
    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    @Override
    protected void elegir(Object[] fila) {
        String correccion = JOptionPane.showInputDialog(this, "CORRECCION PEDIDA PARA EL CREDITO " + fila[0] + ":");
        if (correccion == null || correccion.trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE LA CORRECCION!");
            return;
        }
        ut.executeSQL("INSERT INTO preaprobacion (pa_credito, pa_tipo, pa_modoref, pa_descripcion, pa_usuario, pa_fecha) VALUES (" + fila[0] + ", "
                + tipo + ", " + modoref + ", '" + correccion.trim().toUpperCase().replace("'", "''") + "', " + usuario + ", '" + ut.fechaActual() + "')");
        JOptionPane.showMessageDialog(this, "PEDIDO DE PREAPROBACION REGISTRADO");
        // The dialog is disposed only after the insert; a cancelled or blank answer returned
        // earlier and leaves it open.
        dispose();
    }
}
