/*
 * Shows a credit's instalments in a read-only table, with the sold products or a description above
 * them. The label, table model and text area are static, so the static methods can fill them
 * without a reference to the dialog. Those methods act on whichever instance was built last, so a
 * dialog must be constructed before any of them is called. pasarDatos loads the instalments that
 * are not deleted, ordered by number, through ut.cargarTabla.
 */
package Cobranzas;

import Util.utGen;
import javax.swing.table.DefaultTableModel;

/** A credit's instalments (number, due date, amount, paid, date paid) and what was sold. */
public class FormListaCobros2 extends javax.swing.JDialog {

    private static final utGen ut = new utGen();

    public FormListaCobros2(java.awt.Window parent, boolean modal) {
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        lblCliente = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtArticulos = new javax.swing.JTextArea();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LISTA DE CUOTAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblCliente.setFont(new java.awt.Font("Segoe UI", 1, 14)); // NOI18N
        getContentPane().add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 600, 24));
        jLabel1.setText("ARTICULOS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 100, 20));
        txtArticulos.setEditable(false);
        jScrollPane1.setViewportView(txtArticulos);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 600, 60));

        modelo = new DefaultTableModel(new String[]{"CUOTA", "VENCIMIENTO", "MONTO", "PAGADO", "FECHA PAGO"}, 0);
        tabla.setModel(modelo);
        // With no default editor for Object, no cell can be edited.
        tabla.setDefaultEditor(Object.class, null);
        jScrollPane2.setViewportView(tabla);
        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 600, 250));

        pack();
    }

    /** Adds a product of the sale. */
    public static void pasar(String codorigen) {
        // A newline is added only between entries. Calling it with "A" and then "B" leaves "A\nB".
        txtArticulos.append((txtArticulos.getText().isEmpty() ? "" : "\n") + codorigen);
    }

    /** What was given for a credit with no sale. */
    public static void pasarDescripcion(String descripcion) {
        // Replaces anything pasar added, and the reverse also holds: pasar appends after this
        // text.
        txtArticulos.setText(descripcion);
    }

    public static void pasarDatos(int credito, String cedula, String nombre) {
        // Both cedula and nombre are trimmed, so neither may be null.
        lblCliente.setText("CREDITO " + credito + " - " + cedula.trim() + " - " + nombre.trim());
        // The credit number is the one bound parameter, so only that credit's instalments are
        // read.
        ut.cargarTabla(modelo, "SELECT vcta_numcuota, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_fechapago FROM vencuota "
                + "WHERE vcta_nrocredito = ? AND vcta_borrado = 0 ORDER BY vcta_numcuota", credito);
    }

    /** The listing has no action that only some users may take: kept for its caller. */
    public static void permisosliscobranza(int usuario) {
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Static, like modelo and txtArticulos, so that the static methods above can reach them.
     */
    private static javax.swing.JLabel lblCliente;
    private static DefaultTableModel modelo;
    private javax.swing.JTable tabla;
    private static javax.swing.JTextArea txtArticulos;
}
