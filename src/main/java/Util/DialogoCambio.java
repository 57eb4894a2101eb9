/*
 * Sets one column of a ventacre row to a code picked from a list. The constructor builds the form
 * and then fills the combo from a query of code and name. The caller puts the credit number in
 * txtCodigo and may preselect an option with seleccionar. GUARDAR parses the code back out of the
 * chosen item's text and updates that column for that credit, closing the dialog only on success.
 */
package Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/**
 * Changes one column of a credit (ventacre) to the option chosen in the combo: the options come from a query of
 * code and name; GUARDAR writes the code into the column of the credit in txtCodigo.
 */
public abstract class DialogoCambio extends javax.swing.JDialog {

    /**
     * Written into the UPDATE text as it stands, so it has to be the name of a ventacre column.
     */
    private final String columna;
    protected final utGen ut = new utGen();

    protected DialogoCambio(java.awt.Window parent, boolean modal, String titulo, String columna, String sqlOpciones) {
        super(parent, titulo, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        this.columna = columna;
        initComponents(titulo);
        setLocationRelativeTo(parent);
        // Must come after initComponents, because it fills cmbOpciones, which is null until then.
        cargarOpciones(sqlOpciones);
    }

    private void initComponents(String titulo) {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        lblDatos = new javax.swing.JLabel();
        cmbOpciones = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CREDITO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 80, 28));
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 100, 28));
        getContentPane().add(lblDatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 420, 24));
        jLabel2.setText(titulo + ":");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, 420, 20));
        getContentPane().add(cmbOpciones, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 420, 28));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 140, 120, 30));

        pack();
    }

    /** Lists the options "code - name" of the query, after "SELECCIONE". */
    protected void cargarOpciones(String sql) {
        // The model has two columns, so only the first two values of each query row are kept:
        // code, then name.
        javax.swing.table.DefaultTableModel opciones = new javax.swing.table.DefaultTableModel(0, 2);
        ut.cargarTabla(opciones, sql);
        cmbOpciones.removeAllItems();
        // Index 0 is this placeholder, which is why seleccionar starts at 1 and GUARDAR refuses
        // index 0 or below.
        cmbOpciones.addItem("SELECCIONE");
        for (int i = 0; i < opciones.getRowCount(); i++) {
            cmbOpciones.addItem(opciones.getValueAt(i, 0) + " - " + opciones.getValueAt(i, 1));
        }
    }

    /** Shows the option of that code as chosen. */
    protected void seleccionar(int codigo) {
        for (int i = 1; i < cmbOpciones.getItemCount(); i++) {
            // Matching on the "code - " prefix keeps code 1 from matching "12 - ..."; if several
            // items match, the last one stays selected.
            if (cmbOpciones.getItemAt(i).startsWith(codigo + " - ")) {
                cmbOpciones.setSelectedIndex(i);
            }
        }
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        // -1 means nothing is selected and 0 means the placeholder.
        if (cmbOpciones.getSelectedIndex() <= 0) {
            JOptionPane.showMessageDialog(this, "SELECCIONE UNA OPCION!");
            return;
        }
        // Takes the text before the first " - ", e.g. "12 - NAME" gives 12.
        int codigo = Integer.parseInt(cmbOpciones.getSelectedItem().toString().split(" - ")[0].trim());
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("UPDATE ventacre SET " + columna + " = ? WHERE venc_nro = ?")) {
            ps.setInt(1, codigo);
            // A blank or non-numeric credit number throws here; the catch below shows it and the
            // dialog stays open.
            ps.setInt(2, Integer.parseInt(txtCodigo.getText().trim()));
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "GUARDADO CON EXITO");
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar: " + e.getMessage());
        }
    }

    private javax.swing.JButton btnGuardar;
    protected javax.swing.JComboBox<String> cmbOpciones;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    protected javax.swing.JLabel lblDatos;
    public javax.swing.JTextField txtCodigo;
}
