package Cobranzas;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class CambioEstado extends javax.swing.JDialog {

    public CambioEstado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    public void pasarDatos(String credito, String cliente, String estado, int usuario) {
    }

    public void responsable(int responsable) {
    }
}
