/*
 * Maintains the advance types in a table backed by DAOTipo_adelanto. Selecting a row loads its
 * code and description into the form; GUARDAR sends the form to grabar and ELIMINAR sends the code
 * to borrar. Field codigo carries the state between these steps, with 0 meaning no row is chosen.
 * After every save or delete the table is reloaded and the form reset to an empty entry.
 */
package formularios;

import Controler.DAOTipo_adelanto;
import Model.TipoAdelantoVO;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/** Adds, renames and deletes the advance types. */
public class AdmTipoAdelanto extends javax.swing.JDialog {

    /**
     * 0 while no row is selected; otherwise taken from the selected row's first column, and passed
     * unchanged to grabar and borrar.
     */
    private int codigo = 0;

    public AdmTipoAdelanto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
        listar();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        btnNuevo = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnEliminar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("TIPOS DE ADELANTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("DESCRIPCION:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 100, 28));
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 300, 28));

        btnNuevo.setText("NUEVO");
        btnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNuevoActionPerformed(evt);
            }
        });
        getContentPane().add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 120, 28));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 45, 120, 28));

        btnEliminar.setText("ELIMINAR");
        btnEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEliminarActionPerformed(evt);
            }
        });
        getContentPane().add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 45, 120, 28));

        modelo = new DefaultTableModel(new String[]{"CODIGO", "DESCRIPCION"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        tabla.setModel(modelo);
        // Fires on every selection change, including the clears done by listar and NUEVO; those
        // leave no selected row and are ignored.
        tabla.getSelectionModel().addListSelectionListener(evt -> tablaValueChanged());
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 85, 400, 200));

        pack();
    }

    private void listar() {
        // Selection and rows are cleared before reloading, and the listener ignores the -1 this
        // leaves.
        tabla.clearSelection();
        modelo.setRowCount(0);
        for (TipoAdelantoVO t : DAOTipo_adelanto.listaTipoAdelanto()) {
            modelo.addRow(new Object[]{t.getCodigo(), t.getDescripcion()});
        }
        // Resets codigo to 0 after each save or delete, so the next GUARDAR is taken as a new
        // entry instead of writing over the last row.
        btnNuevoActionPerformed(null);
    }

    private void tablaValueChanged() {
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            codigo = (Integer) modelo.getValueAt(fila, 0);
            txtDescripcion.setText(modelo.getValueAt(fila, 1).toString());
        }
    }

    private void btnNuevoActionPerformed(java.awt.event.ActionEvent evt) {
        codigo = 0;
        tabla.clearSelection();
        txtDescripcion.setText("");
        txtDescripcion.requestFocus();
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        // A blank or spaces-only description is refused; the stored text is trimmed and
        // uppercased, for example " vale " becomes "VALE".
        if (txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE LA DESCRIPCION!");
            return;
        }
        TipoAdelantoVO t = new TipoAdelantoVO();
        t.setCodigo(codigo);
        t.setDescripcion(txtDescripcion.getText().trim().toUpperCase());
        DAOTipo_adelanto.grabar(t);
        listar();
    }

    private void btnEliminarActionPerformed(java.awt.event.ActionEvent evt) {
        // codigo 0 means no row is selected, so there is nothing to send to borrar.
        if (codigo == 0) {
            JOptionPane.showMessageDialog(this, "SELECCIONE EL TIPO A ELIMINAR!");
            return;
        }
        DAOTipo_adelanto.borrar(codigo);
        listar();
    }

    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private DefaultTableModel modelo;
    private javax.swing.JTextField txtDescripcion;
}
