package Cobranzas;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormCambioDeResponsable extends javax.swing.JDialog {

    public FormCambioDeResponsable(java.awt.Frame parent, boolean modal, int credito, String cedula) {
        super(parent, modal);
    }

    public void pasarID(int usuario, int responsable, String sector) {
    }

    public javax.swing.JTextField txtCodigo = new javax.swing.JTextField();
}
