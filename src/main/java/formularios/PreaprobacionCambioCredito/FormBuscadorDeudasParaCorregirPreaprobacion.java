package formularios.PreaprobacionCambioCredito;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormBuscadorDeudasParaCorregirPreaprobacion extends javax.swing.JDialog {

    public FormBuscadorDeudasParaCorregirPreaprobacion(java.awt.Frame parent, boolean modal, int usuario) {
        super(parent, modal);
    }

    public void setTipo(int tipo) {
    }

    public int modoref = 0;
}
