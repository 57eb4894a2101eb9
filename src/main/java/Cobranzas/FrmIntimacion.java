package Cobranzas;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FrmIntimacion extends javax.swing.JDialog {

    public FrmIntimacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    public void datos(int credito, int usuario) {
    }
}
