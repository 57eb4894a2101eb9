package formularios.PagoBanco;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormListadoSeleccionComprobante extends javax.swing.JDialog {

    public FormListadoSeleccionComprobante(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }
}
