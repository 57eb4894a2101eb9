/*
 * Shows, in a three-column table, the differences found between vehicles and the dispatch PDF; the
 * rows are supplied from outside through the static pasarDatos.
 */
package formularios.Aduana;

import java.util.List;
import javax.swing.table.DefaultTableModel;

/** The vehicles whose model, year or colour differ from the dispatch PDF: chassis, field and the PDF's value. */
public class FormListadoerrores extends javax.swing.JDialog {

    public FormListadoerrores(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DIFERENCIAS CON EL PDF");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        modelo = new DefaultTableModel(new String[]{"CHASIS", "CAMPO", "VALOR EN EL PDF"}, 0);
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, 300));

        pack();
    }

    /**
     * Each String[] becomes one row, in column order chassis, field, PDF value, replacing earlier
     * rows. modelo is static and assigned only when a dialog is built, so a dialog must exist
     * before this call, and the latest one built receives the rows.
     */
    public static void pasarDatos(List<String[]> errores) {
        modelo.setRowCount(0);
        for (String[] error : errores) {
            modelo.addRow(error);
        }
    }

    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private static DefaultTableModel modelo;
}
