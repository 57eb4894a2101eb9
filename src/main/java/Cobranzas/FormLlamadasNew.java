package Cobranzas;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormLlamadasNew extends javax.swing.JDialog implements Util.InterfaceSeguridad {

    public FormLlamadasNew(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    @Override
    public void Login(int usuario, boolean login, Model.UsuarioVO usua) {
    }

    public void pasarCedula(String cedula) {
    }

    public void saberVendedor(String credito) {
    }

    public static javax.swing.JTextField txtCredito = new javax.swing.JTextField();

    public static javax.swing.JTextField txtChasis = new javax.swing.JTextField();

    public javax.swing.JLabel lboperacion = new javax.swing.JLabel();
}
