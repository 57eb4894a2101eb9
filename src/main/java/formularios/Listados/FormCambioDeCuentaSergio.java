package formularios.Listados;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormCambioDeCuentaSergio extends javax.swing.JDialog implements Util.InterfaceSeguridad {

    public FormCambioDeCuentaSergio(java.awt.Frame parent, boolean modal, String credito) {
        super(parent, modal);
    }

    @Override
    public void Login(int usuario, boolean login, Model.UsuarioVO usua) {
    }
}
