package Cobranzas;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormCambioClasificacion extends javax.swing.JDialog implements Util.InterfaceSeguridad {

    public FormCambioClasificacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    @Override
    public void Login(int usuario, boolean login, Model.UsuarioVO usua) {
    }

    public javax.swing.JTextField txtCodigo = new javax.swing.JTextField();

    public int ocularDemanda = 0;
}
