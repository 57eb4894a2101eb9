package Cobranzas;

import Util.DialogoCambio;

/** Changes the credit's mediator: venc_mediador. */
public class FormCambioMediadores extends DialogoCambio {

    public FormCambioMediadores(java.awt.Frame parent, boolean modal, int credito, String cedula) {
        super(parent, modal, "MEDIADOR", "venc_mediador", "SELECT m_id, m_nombre FROM mediador ORDER BY m_nombre");
        txtCodigo.setText(String.valueOf(credito));
        lblDatos.setText("CLIENTE: " + cedula);
    }

    /** The mediator given is shown chosen, with the credit's sector. */
    public void pasarID(int usuario, int mediador, String sector) {
        seleccionar(mediador);
        lblDatos.setText(lblDatos.getText() + "   SECTOR: " + sector);
    }
}
