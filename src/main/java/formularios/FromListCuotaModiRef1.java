package formularios;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FromListCuotaModiRef1 extends javax.swing.JDialog {

    public FromListCuotaModiRef1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    public int usuario = 0;
}
