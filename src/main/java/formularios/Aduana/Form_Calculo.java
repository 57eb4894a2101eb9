/*
 * Lets the user pick vehicles for a dispatch. pasardatos fills the static table with a driver's
 * purchases; the user types percentage and taxable value in the two editable columns and selects
 * rows. AGREGAR copies the selected rows, numbered after those already listed, to
 * FormCargaPdfFNuevvo and closes. The table and its model are static, so pasardatos works on the
 * most recently built dialog and needs one to exist.
 */
package formularios.Aduana;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * The driver's purchases not yet in a dispatch: the user enters each chosen vehicle's duty % and taxable value (USD) and
 * AGREGAR hands the selected rows to FormCargaPdfFNuevvo.pasarDatos.
 */
public class Form_Calculo extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Shared by the on-screen table and the rows sent on, so both keep the same column order.
     */
    private static final String[] columnas = {"NRO°", "CHASIS", "PORCENTAJE", "VALOR IMPONIBLE", "MODELO", "COLOR", "AÑO"};
    private static final utGen ut = new utGen();

    public Form_Calculo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAgregar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("AGREGAR VEHICULOS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("SELECCIONE LOS VEHICULOS E INGRESE PORCENTAJE Y VALOR IMPONIBLE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 600, 24));

        modelo = new DefaultTableModel(columnas, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Only PORCENTAJE and VALOR IMPONIBLE can be typed into.
                return column == 2 || column == 3;
            }
        };
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 700, 300));

        btnAgregar.setText("AGREGAR");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 350, 150, 30));

        pack();
    }

    /** Lists the purchases of the driver that are in no dispatch yet. */
    public static void pasardatos(String chofer) {
        // dc_despachoid 0 marks a purchase not yet in a dispatch, and the driver is compared after
        // trimming the stored value. Each row starts with an empty number and 0,00 in both typed
        // columns.
        ut.cargarTabla(modelo, "SELECT '', dc_chasis, '0,00', '0,00', dc_modelo, dc_color, dc_anio FROM detalle_compra "
                + "WHERE dc_despachoid = 0 AND trim(dc_chofer) = ? ORDER BY dc_id", chofer);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        // Commits a value still being typed, so the copy below reads it from the model.
        if (tabla.isEditing()) {
            tabla.getCellEditor().stopCellEditing();
        }
        if (tabla.getSelectedRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "SELECCIONE LOS VEHICULOS!");
            return;
        }
        DefaultTableModel elegidos = new DefaultTableModel(columnas, 0);
        // Numbering continues after the rows already listed: with 3 there and two selected, the
        // new rows get 4 and 5.
        int nro = FormCargaPdfFNuevvo.modeloListaVehiculo.getRowCount();
        // No sorter is set, so selected view rows are used directly as model rows; column 0 is
        // left out of the copy and set from nro.
        for (int fila : tabla.getSelectedRows()) {
            Object[] datos = new Object[columnas.length];
            for (int c = 1; c < datos.length; c++) {
                datos[c] = modelo.getValueAt(fila, c);
            }
            datos[0] = String.valueOf(++nro);
            elegidos.addRow(datos);
        }
        FormCargaPdfFNuevvo.pasarDatos(elegidos);
        dispose();
    }

    private javax.swing.JButton btnAgregar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private static javax.swing.JTable tabla;
    private static DefaultTableModel modelo;
}
