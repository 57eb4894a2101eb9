/*
 * Shows the pending pre-approval requests (pa_estado 0) with their credit, client, correction and
 * requesting user, filtered by a pattern on the client's id and name. Picking a row does nothing.
 * The APROBAR and RECHAZAR buttons set the selected request's pa_estado to 1 or 2 and stamp the
 * approving user and the current date. They then search again, so the resolved request drops out
 * of the list.
 */
package formularios.PreaprobacionCambioCredito;

import Model.UsuarioVO;
import Util.DialogoBuscador;
import Util.InterfaceSeguridad;
import javax.swing.JOptionPane;

/** The pending pre-approval requests, by client: each is approved or rejected with the approving user and date. */
public class FormListadoParaAprobar extends DialogoBuscador implements InterfaceSeguridad {

    private int usuario = 0;

    public FormListadoParaAprobar(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "PEDIDOS PARA APROBAR", "SELECT pa_id, pa_fecha, pa_credito, venc_cliente || ' - ' || cli_nombre || ' ' || cli_apelli, pa_descripcion, pa_usuario "
                + "FROM preaprobacion JOIN ventacre ON venc_nro = pa_credito JOIN clientes ON cli_cedula = venc_cliente WHERE pa_estado = 0 "
                + "AND venc_cliente || ' ' || cli_nombre || ' ' || cli_apelli ILIKE ? ORDER BY pa_id", "ID", "FECHA", "CREDITO", "CLIENTE", "CORRECCION", "PEDIDO POR");
        cerrarAlElegir = false;
        agregarBoton("APROBAR", evt -> resolver(1));
        agregarBoton("RECHAZAR", evt -> resolver(2));
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // The approving user comes only from this call; until it runs, resolved requests are
        // stamped with user 0.
        this.usuario = usuario;
    }

    @Override
    protected void elegir(Object[] fila) {
    }

    /** Approves (1) or rejects (2) the selected request. */
    private void resolver(int estado) {
        Object id = seleccionado(0);
        // With no row selected, nothing is updated and no message is shown.
        if (id != null) {
            ut.executeSQL("UPDATE preaprobacion SET pa_estado = " + estado + ", pa_usuarioaprueba = " + usuario + ", pa_fechaaprueba = '"
                    + ut.fechaActual() + "' WHERE pa_id = " + id);
            JOptionPane.showMessageDialog(this, estado == 1 ? "PEDIDO APROBADO" : "PEDIDO RECHAZADO");
            buscar();
        }
    }
}
