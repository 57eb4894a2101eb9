package formularios.PagoBanco;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormPagoBanco extends javax.swing.JDialog implements Util.InterfaceSeguridad {

    public FormPagoBanco(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    @Override
    public void Login(int usuario, boolean login, Model.UsuarioVO usua) {
    }

    public void buscaCliente(String cliente, String credito) {
    }
}
