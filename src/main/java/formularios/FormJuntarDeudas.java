/*
 * Merges selected open credits of one client into a new credit. Entering a cédula loads that
 * client's non-cancelled, non-deleted credits into a table with a tick column. UNIFICAR checks
 * that at least two ticked rows share one currency and that the instalment count and first due
 * date are valid. Then, on one connection with autocommit off, it inserts the new credit as
 * operation 10, flags it venc_tipomodi = 1, writes its instalments and cancels the merged credits
 * before committing; an exception before the commit skips it and is shown to the user.
 */
package formularios;

import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import formularios.ChapaAgenda.FormAdministrarChapaProvisoria;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/**
 * Merges two or more open credits of a client into a new one (operation 10, modification) for the sum of their balances,
 * with its monthly instalments; the merged credits are closed (venc_cancelado). All in one transaction.
 */
public class FormJuntarDeudas extends javax.swing.JDialog implements InterfaceSeguridad {

    private static final utGen ut = new utGen();
    /**
     * Set by Login and stored as the new credit's responsable; stays 0 if Login was never called.
     */
    private int usuario = 0;

    public FormJuntarDeudas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        txtCuotas = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtVencimiento = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnUnificar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("UNIFICAR CUENTAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CEDULA DEL CLIENTE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 150, 28));
        txtCedula.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCedulaActionPerformed(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 150, 28));

        // Only column 4 is editable and reports Boolean, so JTable draws it as a checkbox while
        // the other cells stay read-only.
        modelo = new DefaultTableModel(new String[]{"CREDITO", "FECHA", "SALDO", "MONEDA", "UNIFICAR"}, 0) {
            @Override
            public Class<?> getColumnClass(int c) {
                return c == 4 ? Boolean.class : Object.class;
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                return column == 4;
            }
        };
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 560, 200));

        jLabel2.setText("CUOTAS:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 255, 70, 28));
        // Defaults to one instalment, and the chooser below defaults to today as the first due
        // date.
        txtCuotas.setText("1");
        getContentPane().add(txtCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 255, 60, 28));
        jLabel3.setText("PRIMER VENCIMIENTO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 255, 150, 28));
        txtVencimiento.setDate(new java.util.Date());
        getContentPane().add(txtVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 255, 130, 28));

        btnUnificar.setText("UNIFICAR");
        btnUnificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnUnificarActionPerformed(evt);
            }
        });
        getContentPane().add(btnUnificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 255, 120, 28));

        pack();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /** Lists the client's open credits. */
    private void txtCedulaActionPerformed(java.awt.event.ActionEvent evt) {
        // Comparing trim(venc_cliente) lets padded stored cédulas match the trimmed input; the
        // selected false fills the tick column so every row starts unticked.
        ut.cargarTabla(modelo, "SELECT venc_nro, venc_fecha, venc_saldo, venc_moneda, false FROM ventacre WHERE trim(venc_cliente) = ? "
                + "AND venc_cancelado = 0 AND venc_borrado = 0 ORDER BY venc_nro", txtCedula.getText().trim());
    }

    private void btnUnificarActionPerformed(java.awt.event.ActionEvent evt) {
        List<Integer> creditos = new ArrayList<>();
        double total = 0;
        // Ends as the currency of the last ticked row; the set-size check below ensures every
        // ticked row agrees, so that value stands for all of them.
        int moneda = 1;
        java.util.Set<Integer> monedas = new java.util.HashSet<>();
        for (int i = 0; i < modelo.getRowCount(); i++) {
            if (Boolean.TRUE.equals(modelo.getValueAt(i, 4))) {
                // The casts assume these columns hold Integer and Number objects; any other type
                // throws ClassCastException.
                creditos.add((Integer) modelo.getValueAt(i, 0));
                total += ((Number) modelo.getValueAt(i, 2)).doubleValue();
                moneda = (Integer) modelo.getValueAt(i, 3);
                monedas.add(moneda);
            }
        }
        // Parsed before the checks; a text such as "0" gives a count below 1, which is rejected
        // further down.
        int cuotas = (int) ut.cambNumero(txtCuotas.getText());
        // Checks run in order: credit count, currency, then instalments and date, and each one
        // stops with a message before any database work.
        if (creditos.size() < 2) {
            JOptionPane.showMessageDialog(this, "SELECCIONE DOS O MAS CREDITOS!");
            return;
        }
        if (monedas.size() > 1) {
            JOptionPane.showMessageDialog(this, "SOLO SE UNIFICAN DEUDAS DE LA MISMA MONEDA!");
            return;
        }
        if (cuotas < 1 || txtVencimiento.getDate() == null) {
            JOptionPane.showMessageDialog(this, "INGRESE LAS CUOTAS Y EL PRIMER VENCIMIENTO!");
            return;
        }
        try (Connection con = Conexion.conectar()) {
            con.setAutoCommit(false);
            VentacredVO nuevo = new VentacredVO();
            // The new number is DAOVentacred.ultimoCod(con) plus one, read on the transaction's
            // connection, e.g. 1520 gives 1521.
            nuevo.setCodigo(DAOVentacred.ultimoCod(con) + 1);
            nuevo.setCliente(new ClienteVO());
            nuevo.getCliente().setCedula(txtCedula.getText().trim());
            nuevo.setFecha(ut.fechaActual());
            nuevo.setFechacarga(ut.dataString(ut.getDate()));
            // The chosen first due date is also stored as fechaini, formatted dd/MM/yyyy.
            nuevo.setFechaini(new SimpleDateFormat("dd/MM/yyyy").format(txtVencimiento.getDate()));
            nuevo.setFecentrega("");
            nuevo.setTipoperacion(10);
            nuevo.setCantcuota(cuotas);
            // Math.round gives the regular instalment, e.g. a total of 1000 over 3 instalments
            // gives 333; grabarCuotas lets the last one absorb the remainder.
            nuevo.setMontoxcuo(Math.round(total / cuotas));
            nuevo.setTotalcredit(total);
            nuevo.setSaldo(total);
            nuevo.setMoneda(moneda);
            nuevo.setResponsable(usuario);
            nuevo.setChasis("");
            nuevo.setCotizaciondia(new CotizacionVO());
            FormAdministrarChapaProvisoria.alta(con, nuevo);
            // Runs after alta so the row exists. It marks the merge as a modification, which
            // FromListCuotaModiRef1 labels MODIFICACION because venc_tipomodi is not 2.
            ut.executeSQL(con, "UPDATE ventacre SET venc_tipomodi = 1 WHERE venc_nro = " + nuevo.getCodigo());
            grabarCuotas(con, nuevo, cuotas, total);
            // List.toString gives "[12, 15]"; stripping the brackets leaves "12, 15" for the IN
            // list.
            ut.executeSQL(con, "UPDATE ventacre SET venc_cancelado = 1 WHERE venc_nro IN (" + creditos.toString().replaceAll("[\\[\\]]", "") + ")");
            // Nothing is committed before this line, so the new credit, its instalments and the
            // cancelled credits are committed together.
            con.commit();
            JOptionPane.showMessageDialog(this, "DEUDAS UNIFICADAS EN EL CREDITO " + nuevo.getCodigo());
            // Reloads the client's list; the merged credits now have venc_cancelado = 1 and fall
            // out of it.
            txtCedulaActionPerformed(null);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al unificar: " + e.getMessage());
        }
    }

    /** Monthly instalments from the first due date; the last one takes the rounding. */
    private void grabarCuotas(Connection con, VentacredVO credito, int cuotas, double total) throws Exception {
        String sql = "INSERT INTO vencuota (vcta_nro, vcta_numcuota, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_nrocredito, vcta_tipocuota) "
                + "VALUES (?,?,?,?,?,?,'C')";
        // Instalment ids continue from DAOVentacuota.ultimoCod and are incremented before each
        // insert, so the first row gets that value plus one.
        int codigo = DAOVentacuota.ultimoCod(con);
        Calendar vence = Calendar.getInstance();
        // Reads the chooser again; it is the same date already stored as fechaini.
        vence.setTime(txtVencimiento.getDate());
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int n = 1; n <= cuotas; n++) {
                ps.setInt(1, ++codigo);
                ps.setInt(2, n);
                ps.setString(3, credito.getCliente().getCedula());
                ps.setString(4, new SimpleDateFormat("dd/MM/yyyy").format(vence.getTime()));
                // Every instalment but the last is montoxcuo, and the last is total minus the
                // others, e.g. 1000 over 3 gives 333, 333, 334.
                ps.setDouble(5, n < cuotas ? credito.getMontoxcuo() : total - credito.getMontoxcuo() * (cuotas - 1));
                ps.setInt(6, credito.getCodigo());
                ps.executeUpdate();
                // Each step adds one month to the previous date and clamps to the month's end, so
                // 31/01 gives 28/02 in a non-leap year and then 28/03.
                vence.add(Calendar.MONTH, 1);
            }
        }
    }

    private javax.swing.JButton btnUnificar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private DefaultTableModel modelo;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtCuotas;
    private com.toedter.calendar.JDateChooser txtVencimiento;
}
