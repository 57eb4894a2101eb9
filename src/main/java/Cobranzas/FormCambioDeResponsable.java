package Cobranzas;

import Util.DialogoCambio;

/** Changes the user responsible for collecting the credit: venc_responsable. */
public class FormCambioDeResponsable extends DialogoCambio {

    public FormCambioDeResponsable(java.awt.Frame parent, boolean modal, int credito, String cedula) {
        super(parent, modal, "RESPONSABLE", "venc_responsable", "SELECT us_nro, us_login FROM usuario WHERE us_responsable = 1 ORDER BY us_nro");
        txtCodigo.setText(String.valueOf(credito));
        lblDatos.setText("CLIENTE: " + cedula);
    }

    /** The current responsible is shown chosen, with the credit's sector. */
    public void pasarID(int usuario, int responsable, String sector) {
        seleccionar(responsable);
        lblDatos.setText(lblDatos.getText() + "   SECTOR: " + sector);
    }
}
