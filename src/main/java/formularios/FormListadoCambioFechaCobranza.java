/*
 * Works one dialog in two halves. The upper table lists the recorded changes through buscar. The
 * lower table edits the unpaid instalments of the credit loaded by pressing Enter in txtCredito.
 * Loading keeps the credit number in creditoCargado and the client's cedula and nombre, and saving
 * reads those fields, not the text box, so a number typed later without Enter is ignored. Saving
 * checks the typed dates, then writes a header, one detail per changed instalment and the date
 * update on one connection before committing. Annulling works on the selected list row and then
 * refreshes the list.
 */
package formularios;

import Controler.DAOcambioFecha;
import Model.Cabe_cambiofechaVO;
import Model.Deta_cambiofechaVO;
import Util.utGen;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * The due-date changes of the credits (DAOcambioFecha): lists them by client or credit, records a new one for a credit
 * (its unpaid instalments get the new dates typed, in one transaction) and annuls one (the old dates come back).
 */
public class FormListadoCambioFechaCobranza extends javax.swing.JDialog {

    /**
     * Saved as ca_usuario of every change; nothing in this class assigns it, so it stays 0 unless
     * the caller sets it.
     */
    public int usuarios = 0;
    private static final utGen ut = new utGen();
    private String cedula = "", nombre = "";

    public FormListadoCambioFechaCobranza(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
        // Fills the list at once: the empty search text becomes the pattern %%, which matches any
        // text.
        buscar();
    }

    private void initComponents() {
        txtBuscar = new javax.swing.JTextField();
        btnAnular = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        lblCliente = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaCuotas = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtComprobante = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CAMBIOS DE FECHA DE VENCIMIENTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 400, 28));
        btnAnular.setText("ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        getContentPane().add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 10, 120, 28));

        // Column 0 is the id passed to the DAO when annulling, and column 7 holds the SI or NO
        // from buscar's CASE, checked before annulling.
        modelo = new DefaultTableModel(new String[]{"ID", "FECHA", "CREDITO", "CLIENTE", "DETALLE", "MONTO", "COMPROBANTE", "ANULADO"}, 0);
        tabla.setModel(modelo);
        // Removing the default Object editor makes every list cell read-only, because
        // DefaultTableModel reports Object for all its columns.
        tabla.setDefaultEditor(Object.class, null);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 800, 180));

        jLabel1.setText("NUEVO CAMBIO - CREDITO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 180, 28));
        txtCredito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCreditoActionPerformed(evt);
            }
        });
        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 240, 100, 28));
        getContentPane().add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 240, 510, 28));

        // The columns follow the SELECT in txtCreditoActionPerformed: instalment row id,
        // instalment number, current due date and a blank new date.
        modeloCuotas = new DefaultTableModel(new String[]{"NRO", "CUOTA", "FECHA ACTUAL", "FECHA NUEVA"}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Only the new-date column accepts typing; the other three are saved exactly as
                // loaded.
                return column == 3;
            }
        };
        tablaCuotas.setModel(modeloCuotas);
        jScrollPane2.setViewportView(tablaCuotas);
        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 275, 800, 130));

        jLabel2.setText("MOTIVO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 415, 70, 28));
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 415, 300, 28));
        jLabel3.setText("MONTO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 415, 60, 28));
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 415, 100, 28));
        jLabel4.setText("COMPROB.:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 415, 80, 28));
        getContentPane().add(txtComprobante, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 415, 170, 28));

        btnGuardar.setText("GUARDAR CAMBIO");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 455, 170, 30));

        pack();
    }

    /** Lists the changes whose client or credit matches the text. */
    private void buscar() {
        // The text is wrapped as %text% and matched, ignoring case, against cedula, name and
        // credit joined by spaces, so "marta listada" finds MARTA LISTADA. Newest ids come first,
        // which makes row 0 the latest change.
        ut.cargarTabla(modelo, "SELECT ca_id, ca_fecha, ca_credito, ca_cedula || ' - ' || ca_nombre, ca_detalle, ca_monto, ca_nro_compro, "
                + "CASE WHEN ca_borrado = 1 THEN 'SI' ELSE 'NO' END FROM cabe_cambiofecha WHERE ca_cedula || ' ' || ca_nombre || ' ' || ca_credito ILIKE ? "
                + "ORDER BY ca_id DESC", "%" + txtBuscar.getText().trim() + "%");
    }

    /** Loads the credit's unpaid instalments, whose new dates the user types. */
    private void txtCreditoActionPerformed(java.awt.event.ActionEvent evt) {
        // A throwaway two-column model receives the client's cedula and full name; no row means
        // the number has no credit in ventacre.
        javax.swing.table.DefaultTableModel cliente = new javax.swing.table.DefaultTableModel(0, 2);
        ut.cargarTabla(cliente, "SELECT cli_cedula, cli_nombre || ' ' || cli_apelli FROM ventacre JOIN clientes ON cli_cedula = venc_cliente WHERE venc_nro = ?",
                Integer.parseInt(txtCredito.getText().trim()));
        if (cliente.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "CREDITO NO ENCONTRADO!");
            // On a miss creditoCargado keeps its earlier value, but with no instalment rows a save
            // finds no new date and is refused.
            modeloCuotas.setRowCount(0);
            return;
        }
        // Set only after the credit is found, so a save always targets a credit that was looked up
        // here.
        creditoCargado = Integer.parseInt(txtCredito.getText().trim());
        cedula = cliente.getValueAt(0, 0).toString();
        nombre = cliente.getValueAt(0, 1).toString();
        lblCliente.setText(cedula + " - " + nombre);
        // Lists unpaid, undeleted instalments other than number 0, in instalment order. The fourth
        // column starts as an empty string, so an untouched row counts as unchanged. A credit
        // whose first instalment is paid shows just its second and third.
        ut.cargarTabla(modeloCuotas, "SELECT vcta_nro, vcta_numcuota, vcta_fechavenci, '' FROM vencuota WHERE vcta_nrocredito = ? AND vcta_pagado = 0 "
                + "AND vcta_borrado = 0 AND vcta_numcuota <> 0 ORDER BY vcta_numcuota", Integer.parseInt(txtCredito.getText().trim()));
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        // Ends an edit still in progress so the date being typed reaches the model; without it the
        // last cell typed would be read as blank.
        if (tablaCuotas.isEditing()) {
            tablaCuotas.getCellEditor().stopCellEditing();
        }
        int cambiadas = 0, dias = 0;
        // The first pass only checks: blank cells are skipped, and the first non-blank cell
        // failing fechaCorrecta stops the save before anything is written.
        for (int i = 0; i < modeloCuotas.getRowCount(); i++) {
            String nueva = modeloCuotas.getValueAt(i, 3).toString().trim();
            if (!nueva.isEmpty() && !ut.fechaCorrecta(nueva)) {
                JOptionPane.showMessageDialog(this, "FECHA INCORRECTA: " + nueva);
                return;
            }
            // The post-increment makes this true only for the first non-blank row, so ca_dias
            // measures the shift of the earliest changed instalment. For example, 10/02/2026 moved
            // to 25/02/2026 gives 15.
            if (!nueva.isEmpty() && cambiadas++ == 0) {
                dias = diasEntre(modeloCuotas.getValueAt(i, 2).toString(), nueva);
            }
        }
        // A save needs at least one new date and a non-blank motive; amount and receipt may stay
        // empty.
        if (cambiadas == 0 || txtDetalle.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE LAS NUEVAS FECHAS Y EL MOTIVO!");
            return;
        }
        int credito = creditoCargado;
        try (Connection con = Conexion.conectar()) {
            // With auto-commit off, the header, the details and the date update are committed
            // together. An exception before commit skips it and goes to the catch.
            con.setAutoCommit(false);
            Cabe_cambiofechaVO cab = new Cabe_cambiofechaVO();
            cab.setCa_cedula(cedula);
            cab.setCa_nombre(nombre);
            cab.setCa_credito(credito);
            cab.setCa_detalle(txtDetalle.getText().trim().toUpperCase());
            cab.setCa_dias(dias);
            cab.setCa_monto(ut.cambNumero(txtMonto.getText()));
            cab.setCa_medio("");
            cab.setCa_nro_compro(txtComprobante.getText().trim());
            cab.setCa_fecha(ut.fechaActual());
            cab.setCa_usuario(usuarios);
            cab.setCa_maquina(ut.nombrePC());
            // The id returned for the new header links each detail row to it.
            int id = DAOcambioFecha.insertarCabecera(con, cab);
            // The second pass writes a detail only for rows with a new date, storing the current
            // date beside the new one.
            for (int i = 0; i < modeloCuotas.getRowCount(); i++) {
                String nueva = modeloCuotas.getValueAt(i, 3).toString().trim();
                if (!nueva.isEmpty()) {
                    Deta_cambiofechaVO det = new Deta_cambiofechaVO();
                    det.setDe_idcebecera(id);
                    // The casts require cargarTabla to have stored the instalment number and row
                    // id as Integer objects.
                    det.setDe_couta((Integer) modeloCuotas.getValueAt(i, 1));
                    det.setDe_fechaactual(modeloCuotas.getValueAt(i, 2).toString());
                    det.setDe_fechanueva(nueva);
                    det.setDe_codventa((Integer) modeloCuotas.getValueAt(i, 0));
                    DAOcambioFecha.insertDetalle(con, det);
                }
            }
            // Called with only the connection and credit, after every detail has been inserted on
            // that same connection.
            DAOcambioFecha.cambiarFecha(con, credito);
            con.commit();
            JOptionPane.showMessageDialog(this, "CAMBIO DE FECHA REGISTRADO");
            // Clearing the instalments stops a second click from saving the same dates again; the
            // motive, amount and receipt fields keep their text.
            modeloCuotas.setRowCount(0);
            buscar();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar: " + e.getMessage());
        }
    }

    /**
     * Whole days from desde to hasta, both parsed as dd/MM/yyyy, negative when hasta is earlier.
     * Any parse failure yields 0 instead of an exception.
     */
    private static int diasEntre(String desde, String hasta) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            return (int) TimeUnit.MILLISECONDS.toDays(f.parse(hasta).getTime() - f.parse(desde).getTime());
        } catch (Exception e) {
            return 0;
        }
    }

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            JOptionPane.showMessageDialog(this, "SELECCIONE EL CAMBIO A ANULAR!");
            return;
        }
        // Checking for SI here refuses a second annulment before the DAO is called.
        if ("SI".equals(modelo.getValueAt(fila, 7))) {
            JOptionPane.showMessageDialog(this, "EL CAMBIO YA ESTA ANULADO!");
            return;
        }
        // The old dates are restored only when anular returns true; otherwise the instalments are
        // left as they are.
        if (DAOcambioFecha.anular((Integer) modelo.getValueAt(fila, 0))) {
            DAOcambioFecha.cambiarFechaAnterior((Integer) modelo.getValueAt(fila, 0));
        }
        // Refreshes so the row's ANULADO column shows the new state.
        buscar();
    }

    /** The credit whose instalments the table shows. */
    private int creditoCargado;
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lblCliente;
    private DefaultTableModel modelo;
    private DefaultTableModel modeloCuotas;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaCuotas;
    private javax.swing.JTextField txtBuscar;
    private javax.swing.JTextField txtComprobante;
    private javax.swing.JTextField txtCredito;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtMonto;
}
