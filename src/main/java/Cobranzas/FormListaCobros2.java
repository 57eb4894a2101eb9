package Cobranzas;

/** PLACEHOLDER: the members Cobranza calls; the screen itself comes with its issue. */
public class FormListaCobros2 extends javax.swing.JDialog {

    public FormListaCobros2(java.awt.Window parent, boolean modal) {
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
    }

    public static void pasar(String codorigen) {
    }

    public static void pasarDescripcion(String descripcion) {
    }

    public static void pasarDatos(int credito, String cedula, String nombre) {
    }

    public static void permisosliscobranza(int usuario) {
    }
}
