package formularios;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormBloquear extends javax.swing.JDialog implements Util.InterfaceSeguridad {

    public FormBloquear(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    @Override
    public void Login(int usuario, boolean login, Model.UsuarioVO usua) {
    }
}
