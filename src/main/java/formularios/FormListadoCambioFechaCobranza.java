package formularios;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormListadoCambioFechaCobranza extends javax.swing.JDialog {

    public FormListadoCambioFechaCobranza(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    public int usuarios = 0;
}
