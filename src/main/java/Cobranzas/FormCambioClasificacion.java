/*
 * Sets up the shared change form for venc_clasificacion, with options read from
 * clasificacioncobranza. When the window first opens and ocularDemanda is 1, it removes each
 * option, except the first, whose text contains DEMANDA in any letter case.
 */
package Cobranzas;

import Model.UsuarioVO;
import Util.DialogoCambio;
import Util.InterfaceSeguridad;

/** Changes the credit's classification: venc_clasificacion. With ocularDemanda = 1 the demand classifications are not offered. */
public class FormCambioClasificacion extends DialogoCambio implements InterfaceSeguridad {

    /**
     * Read only when the window opens, so it must be set before the dialog is shown.
     */
    public int ocularDemanda = 0;

    public FormCambioClasificacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "CLASIFICACION", "venc_clasificacion", "SELECT clc_id, clc_nombre FROM clasificacioncobranza ORDER BY clc_id");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // The loop walks from the last item down, so a removal does not shift the items still to
        // be checked. It stops before index 0, so the first item stays even if it says DEMANDA.
        // With ocularDemanda not 1 the loop body never runs.
        for (int i = cmbOpciones.getItemCount() - 1; i > 0 && ocularDemanda == 1; i--) {
            if (cmbOpciones.getItemAt(i).toUpperCase().contains("DEMANDA")) {
                cmbOpciones.removeItemAt(i);
            }
        }
    }
}
