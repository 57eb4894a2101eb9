/*
 * Sets up the shared change form for a credit's collection state, with its options read from
 * estadocobranza.
 */
package Cobranzas;

import Util.DialogoCambio;

/** Sets the collection state (venc_cobrar) of a credit. */
public class CambioEstado extends DialogoCambio {

    public CambioEstado(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "ESTADO", "venc_cobrar", "SELECT id, descripcion FROM estadocobranza ORDER BY id");
    }

    /**
     * The credit goes in trimmed as the code. The label is rewritten here, so responsable must be
     * called afterwards to append to it.
     */
    public void pasarDatos(String credito, String cliente, String estado, int usuario) {
        txtCodigo.setText(credito.trim());
        lblDatos.setText("CLIENTE: " + cliente + "   ESTADO ACTUAL: " + estado);
    }

    public void responsable(int responsable) {
        lblDatos.setText(lblDatos.getText() + "   RESPONSABLE: " + responsable);
    }
}
