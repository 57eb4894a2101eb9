package View;

/** FormCobroCred's view of a client's credits and instalments, without collecting. */
public class FormVistaCobroCobranza extends FormCobroCred {

    public FormVistaCobroCobranza(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("CREDITOS DEL CLIENTE");
    }

    /** COBRAR stays off. */
    @Override
    public void habilitarDesabilitarBotones() {
        btnCobrar.setEnabled(false);
        txtMonto.setEnabled(false);
    }
}
