package Cobranzas;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormListadoDeudaRefinanciacion extends javax.swing.JDialog {

    public FormListadoDeudaRefinanciacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }
}
