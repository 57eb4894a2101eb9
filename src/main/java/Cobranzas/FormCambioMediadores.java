package Cobranzas;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormCambioMediadores extends javax.swing.JDialog {

    public FormCambioMediadores(java.awt.Frame parent, boolean modal, int credito, String cedula) {
        super(parent, modal);
    }

    public void pasarID(int usuario, int mediador, String sector) {
    }

    public javax.swing.JTextField txtCodigo = new javax.swing.JTextField();
}
