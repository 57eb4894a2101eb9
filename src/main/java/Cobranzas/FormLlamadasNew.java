/*
 * Records one call made about a credit. Callers fill the static txtCredito and txtChasis, call
 * pasarCedula, which looks up the client's name through DAOCliente, and may call saberVendedor to
 * show the seller of the sale. Login stores the user saved with the row. GUARDAR checks the note
 * and, if a promise is ticked, its date and amount, then inserts into llamadas and stamps
 * ventacre.venc_ultimaagenda with today's date on the same connection. Dates are saved as
 * dd/MM/yyyy text, or empty when absent.
 */
package Cobranzas;

import Controler.DAOCliente;
import Model.ClienteVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/** Records a call to the client of a credit: the note, the next call date and the payment promise, if any (table llamadas). */
public class FormLlamadasNew extends javax.swing.JDialog implements InterfaceSeguridad {

    private static final utGen ut = new utGen();
    /**
     * Produces the same dd/MM/yyyy text that the call listings read back with to_date.
     */
    private final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Stays 0 until Login runs, and is saved as ll_usuario.
     */
    private int usuario = 0;
    /**
     * Stays empty until pasarCedula runs, and is saved as ll_cliente.
     */
    private String cedula = "";

    public FormLlamadasNew(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        lblCliente = new javax.swing.JLabel();
        lblVendedor = new javax.swing.JLabel();
        lboperacion = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        txtChasis = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        txtProxima = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        chkPromesa = new javax.swing.JCheckBox();
        txtFechaPromesa = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtMontoPromesa = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("AGENDAR LLAMADA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblCliente.setFont(new java.awt.Font("Segoe UI", 1, 14)); // NOI18N
        getContentPane().add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 480, 24));
        getContentPane().add(lblVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 480, 20));
        // Hidden, but public, so callers can set or read it.
        lboperacion.setVisible(false);
        getContentPane().add(lboperacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 10, 10, 20));
        jLabel1.setText("CREDITO / CHASIS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 130, 28));
        // Not editable here: credit and chassis arrive only through the static fields.
        txtCredito.setEditable(false);
        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 60, 100, 28));
        txtChasis.setEditable(false);
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 60, 240, 28));
        jLabel2.setText("OBSERVACION:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 95, 130, 20));
        txtObservacion.setLineWrap(true);
        jScrollPane1.setViewportView(txtObservacion);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, 480, 80));
        jLabel3.setText("PROXIMA LLAMADA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 205, 130, 28));
        getContentPane().add(txtProxima, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 205, 140, 28));
        chkPromesa.setText("PROMESA DE PAGO");
        getContentPane().add(chkPromesa, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 160, 28));
        getContentPane().add(txtFechaPromesa, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 240, 140, 28));
        jLabel4.setText("MONTO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 240, 60, 28));
        getContentPane().add(txtMontoPromesa, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 240, 100, 28));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 280, 120, 30));

        pack();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    public void pasarCedula(String cedula) {
        // Trimmed before both the lookup and the insert, so a null cédula throws here.
        this.cedula = cedula.trim();
        ClienteVO c = new ClienteVO();
        c.setCedula(this.cedula);
        // The value returned by the lookup replaces c, and its name and surname fill the label.
        c = DAOCliente.buscarClienteReducido(c);
        lblCliente.setText(this.cedula + " - " + ut.trim(c.getNombre()) + " " + ut.trim(c.getApellido()));
    }

    /** Shows the seller of the credit's sale. */
    public void saberVendedor(String credito) {
        // Links the credit to its sale and the sale's seller. If either link is missing, no row
        // comes back.
        String sql = "SELECT trim(emp_nombre) || ' ' || trim(emp_apelli) FROM ventacre JOIN ventacab ON ven_nro = venc_numventa "
                + "JOIN empleado ON emp_nro = ven_vendedor WHERE venc_nro = ?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // A credit that is not a whole number throws NumberFormatException, which the catch
            // below only prints, leaving the label unchanged.
            ps.setInt(1, Integer.parseInt(credito.trim()));
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row is read, and no row shows SIN VENDEDOR.
                lblVendedor.setText("VENDEDOR: " + (rs.next() ? rs.getString(1) : "SIN VENDEDOR"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        if (txtObservacion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE LA OBSERVACION!");
            return;
        }
        // A promise needs both a date and an amount above 0; for example, an amount of 0 is
        // rejected. When the box is not ticked, neither field is checked.
        if (chkPromesa.isSelected() && (txtFechaPromesa.getDate() == null || ut.cambNumero(txtMontoPromesa.getText()) <= 0)) {
            JOptionPane.showMessageDialog(this, "INGRESE LA FECHA Y EL MONTO DE LA PROMESA!");
            return;
        }
        String sql = "INSERT INTO llamadas (ll_credito, ll_cliente, ll_chasis, ll_usuario, ll_fecha, ll_hora, ll_observacion, ll_proxima, "
                + "ll_promesa, ll_fechapromesa, ll_montopromesa) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        // Parsed outside the try, so an empty or non-numeric credit throws past the catch and no
        // message is shown.
        int credito = Integer.parseInt(txtCredito.getText().trim());
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, credito);
            ps.setString(2, cedula);
            ps.setString(3, txtChasis.getText().trim());
            ps.setInt(4, usuario);
            ps.setString(5, ut.fechaActual());
            ps.setString(6, ut.getHora());
            ps.setString(7, txtObservacion.getText().trim().toUpperCase());
            // With no date chosen, an empty string is saved, and the agenda listing then leaves
            // the row out through ll_proxima <> ''.
            ps.setString(8, txtProxima.getDate() == null ? "" : formato.format(txtProxima.getDate()));
            ps.setInt(9, chkPromesa.isSelected() ? 1 : 0);
            // Without a promise, the date is saved as '' and, on the next line, the amount as 0.
            // The promise listing picks rows only by ll_promesa = 1.
            ps.setString(10, chkPromesa.isSelected() ? formato.format(txtFechaPromesa.getDate()) : "");
            ps.setDouble(11, chkPromesa.isSelected() ? ut.cambNumero(txtMontoPromesa.getText()) : 0);
            ps.executeUpdate();
            // Runs only after the insert has returned. If it fails, the error goes to the same
            // catch and the dialog stays open.
            ut.executeSQL(con, "UPDATE ventacre SET venc_ultimaagenda = '" + ut.fechaActual() + "' WHERE venc_nro = " + credito);
            JOptionPane.showMessageDialog(this, "LLAMADA REGISTRADA");
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar: " + e.getMessage());
        }
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JCheckBox chkPromesa;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JLabel lblVendedor;
    public javax.swing.JLabel lboperacion;
    /**
     * Static, together with txtCredito, so callers can fill them through the class. The fields are
     * shared by every instance, and the last one built owns them.
     */
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCredito;
    private com.toedter.calendar.JDateChooser txtFechaPromesa;
    private javax.swing.JTextField txtMontoPromesa;
    private javax.swing.JTextArea txtObservacion;
    private com.toedter.calendar.JDateChooser txtProxima;
}
