/*
 * Shows a client's open credits and, for the credit selected in the upper table, its instalments.
 * The user enters an amount and presses COBRAR, which calls registrarCobro and then reloads both
 * tables. registrarCobro updates the instalment and then the credit's balance in one transaction,
 * and records the cash-box income before committing. The COBRAR button starts disabled, so a
 * caller must call habilitarDesabilitarBotones to allow collecting; it should also call Login
 * first so the payment carries the right user.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOIngresoEgreso;
import Model.ClienteVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/** A client's open credits and the chosen credit's instalments; COBRAR records a payment of the chosen instalment. */
public class FormCobroCred extends javax.swing.JDialog implements InterfaceSeguridad {

    protected static final utGen ut = new utGen();
    /**
     * Stays 0 until Login sets it; registrarCobro passes it as the user of the cash-box income.
     */
    private int usuario = 0;

    public FormCobroCred(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        lblCliente = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tablaCreditos = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaCuotas = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnCobrar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COBRO DE CREDITOS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblCliente.setFont(new java.awt.Font("Segoe UI", 1, 14)); // NOI18N
        getContentPane().add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 600, 24));

        modeloCreditos = new DefaultTableModel(new String[]{"CREDITO", "FECHA", "SALDO", "MONEDA"}, 0);
        tablaCreditos.setModel(modeloCreditos);
        // Removing the Object editor makes the cells read-only, because every column of a
        // DefaultTableModel reports Object as its class.
        tablaCreditos.setDefaultEditor(Object.class, null);
        // Each change of the selected credit reloads the instalment table. A programmatic
        // reselection, as after a payment, also triggers the reload.
        tablaCreditos.getSelectionModel().addListSelectionListener(evt -> tablaCreditosValueChanged());
        jScrollPane1.setViewportView(tablaCreditos);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 600, 120));

        modeloCuotas = new DefaultTableModel(new String[]{"NRO", "CUOTA", "VENCIMIENTO", "MONTO", "PAGADO", "FECHA PAGO"}, 0);
        tablaCuotas.setModel(modeloCuotas);
        tablaCuotas.setDefaultEditor(Object.class, null);
        jScrollPane2.setViewportView(tablaCuotas);
        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 600, 180));

        jLabel1.setText("MONTO A COBRAR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 130, 28));
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 360, 200, 28));

        btnCobrar.setText("COBRAR");
        // Disabled until habilitarDesabilitarBotones is called, so the dialog can be opened only
        // to view.
        btnCobrar.setEnabled(false);
        btnCobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 360, 120, 30));

        pack();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /** Shows the client and its open credits. */
    public void buscaCliente2(String cedula) {
        ClienteVO c = new ClienteVO();
        c.setCedula(cedula);
        // The returned object replaces the one built here; only its name and surname are read.
        c = DAOCliente.buscarClienteReducido(c);
        lblCliente.setText(cedula + " - " + ut.trim(c.getNombre()) + " " + ut.trim(c.getApellido()));
        // Lists only credits that are neither cancelled nor deleted. The cédula is trimmed on both
        // sides, so padded stored values still match.
        ut.cargarTabla(modeloCreditos, "SELECT venc_nro, venc_fecha, venc_saldo, CASE WHEN venc_moneda = 1 THEN 'GUARANIES' ELSE 'DOLARES' END "
                + "FROM ventacre WHERE trim(venc_cliente) = ? AND venc_cancelado = 0 AND venc_borrado = 0 ORDER BY venc_nro", cedula.trim());
    }

    /** Lets the user collect. */
    public void habilitarDesabilitarBotones() {
        btnCobrar.setEnabled(true);
    }

    private void tablaCreditosValueChanged() {
        int fila = tablaCreditos.getSelectedRow();
        // A negative row means no selection (for example, while the model is being reloaded), and
        // the instalment table is left as it is.
        if (fila >= 0) {
            ut.cargarTabla(modeloCuotas, "SELECT vcta_nro, vcta_numcuota, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_fechapago FROM vencuota "
                    + "WHERE vcta_nrocredito = ? AND vcta_borrado = 0 ORDER BY vcta_numcuota", modeloCreditos.getValueAt(fila, 0));
        }
    }

    private void btnCobrarActionPerformed(java.awt.event.ActionEvent evt) {
        // The amount is validated only after the instalment check, so a missing selection is
        // reported first.
        double monto = ut.cambNumero(txtMonto.getText());
        if (tablaCuotas.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "SELECCIONE LA CUOTA A COBRAR!");
        } else if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "INGRESE EL MONTO A COBRAR!");
        } else {
            try {
                // Expects the NRO column of the instalment table to hold an Integer.
                registrarCobro((Integer) modeloCuotas.getValueAt(tablaCuotas.getSelectedRow(), 0), monto, usuario);
                JOptionPane.showMessageDialog(this, "COBRO REGISTRADO");
                // The credit row is remembered because reloading the credits clears the selection.
                // Selecting that row again then reloads the instalments, showing the new paid
                // amount.
                int credito = tablaCreditos.getSelectedRow();
                // The cédula is recovered from the label, which buscaCliente2 writes as cédula, "
                // - ", name.
                buscaCliente2(lblCliente.getText().split(" - ")[0]);
                tablaCreditos.setRowSelectionInterval(credito, credito);
                txtMonto.setText("");
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "Error al cobrar: " + e.getMessage());
            }
        }
    }

    /**
     * Records a payment of the instalment: its paid amount (paid, with the date, once covered), the credit's balance and
     * last payment date, and the income of the cash box.
     */
    public static void registrarCobro(int cuota, double monto, int usuario) throws Exception {
        String hoy = ut.fechaActual();
        int credito, moneda;
        try (Connection con = Conexion.conectar()) {
            // The three writes belong to one transaction; commit is reached only when all of them
            // succeed.
            con.setAutoCommit(false);
            // In a PostgreSQL UPDATE, vcta_entrega on the right-hand side is the old value, so the
            // amount is added again in each CASE. For example, with a total of 500 and 300 already
            // paid, paying 200 sets the paid amount to 500, the paid flag to 1 and the payment
            // date to today. Paying 100 instead sets the amount to 400 and the flag to 0, and
            // leaves the payment date unchanged.
            try (PreparedStatement ps = con.prepareStatement("UPDATE vencuota SET vcta_entrega = vcta_entrega + ?, vcta_fechaultpago = ?, "
                    + "vcta_pagado = CASE WHEN vcta_entrega + ? >= vcta_totcuota THEN 1 ELSE 0 END, "
                    + "vcta_fechapago = CASE WHEN vcta_entrega + ? >= vcta_totcuota THEN ? ELSE vcta_fechapago END WHERE vcta_nro = ? RETURNING vcta_nrocredito")) {
                ps.setDouble(1, monto);
                ps.setString(2, hoy);
                ps.setDouble(3, monto);
                ps.setDouble(4, monto);
                ps.setString(5, hoy);
                ps.setInt(6, cuota);
                try (ResultSet rs = ps.executeQuery()) {
                    rs.next();
                    credito = rs.getInt(1);
                }
            }
            // Subtracts the same amount from the credit found through RETURNING, and reads back
            // its currency for the income record.
            try (PreparedStatement ps = con.prepareStatement("UPDATE ventacre SET venc_saldo = venc_saldo - ?, venc_ultimopago = ? WHERE venc_nro = ? RETURNING venc_moneda")) {
                ps.setDouble(1, monto);
                ps.setString(2, hoy);
                ps.setInt(3, credito);
                try (ResultSet rs = ps.executeQuery()) {
                    rs.next();
                    moneda = rs.getInt(1);
                }
            }
            // The income is recorded in the credit's currency, with today's date and this user. A
            // false result throws before commit.
            if (!DAOIngresoEgreso.insertarConFecha("COBRO DE CUOTA", credito, "COBRO DE LA CUOTA " + cuota + " DEL CREDITO " + credito, moneda, monto, 0, usuario, hoy)) {
                throw new Exception("no se grabó el ingreso de caja; el cobro no se registró");
            }
            con.commit();
        }
    }

    protected javax.swing.JButton btnCobrar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lblCliente;
    private DefaultTableModel modeloCreditos;
    /**
     * Column 0 of the instalment model is read as the instalment number that is passed to
     * registrarCobro.
     */
    private DefaultTableModel modeloCuotas;
    private javax.swing.JTable tablaCreditos;
    private javax.swing.JTable tablaCuotas;
    protected javax.swing.JTextField txtMonto;
}
