/*
 * Records a bank deposit for a credit. buscaCliente must run first: it sets the client and credit
 * the insert uses and the header label. GUARDAR then checks bank, receipt, date and a positive
 * amount and inserts one pago_banco row. The row carries the user from Login and today's date as
 * load date, and the dialog closes on success; on error it stays open and shows the message.
 */
package formularios.PagoBanco;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/** Registers the bank deposit a client reports for a credit (bank, receipt, date, amount), pending approval (pago_banco). */
public class FormPagoBanco extends javax.swing.JDialog implements InterfaceSeguridad {

    private static final utGen ut = new utGen();
    /**
     * credito stays 0 and cliente stays empty until buscaCliente runs, and those defaults are what
     * GUARDAR would insert.
     */
    private int usuario = 0, credito = 0;
    private String cliente = "";

    public FormPagoBanco(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        lblCredito = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtBanco = new javax.swing.JTextField();
        txtComprobante = new javax.swing.JTextField();
        // The chooser uses a dd/MM/yyyy pattern with a ##/##/#### entry mask and is set to today
        // below.
        txtFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtMonto = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PAGO POR BANCO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(lblCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 420, 24));
        jLabel1.setText("BANCO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 120, 28));
        getContentPane().add(txtBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 300, 28));
        jLabel2.setText("COMPROBANTE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, 120, 28));
        getContentPane().add(txtComprobante, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 75, 300, 28));
        jLabel3.setText("FECHA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 120, 28));
        txtFecha.setDate(new java.util.Date());
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 110, 150, 28));
        jLabel4.setText("MONTO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 145, 120, 28));
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 145, 150, 28));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 185, 120, 30));

        pack();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /** The client ("cédula - name") and the credit the deposit pays. */
    public void buscaCliente(String cliente, String credito) {
        // Keeps only the text before the first " - ", e.g. "1234567 - JUAN PEREZ" stores 1234567,
        // while the label still shows the full text.
        this.cliente = cliente.split(" - ")[0].trim();
        // Throws NumberFormatException when credito is not an integer; by then cliente has already
        // been replaced.
        this.credito = Integer.parseInt(credito.trim());
        lblCredito.setText("CREDITO " + this.credito + " - " + cliente);
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        // An amount that ut.cambNumero turns into zero or less is refused along with any empty
        // text field or missing date.
        if (txtBanco.getText().trim().isEmpty() || txtComprobante.getText().trim().isEmpty() || txtFecha.getDate() == null
                || ut.cambNumero(txtMonto.getText()) <= 0) {
            JOptionPane.showMessageDialog(this, "COMPLETE BANCO, COMPROBANTE, FECHA Y MONTO!");
            return;
        }
        String sql = "INSERT INTO pago_banco (pb_credito, pb_cliente, pb_banco, pb_comprobante, pb_fecha, pb_monto, pb_usuario, pb_fechacarga) VALUES (?,?,?,?,?,?,?,?)";
        // Both the connection and the statement close when the block ends, whether the insert
        // succeeds or fails.
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, credito);
            ps.setString(2, cliente);
            // The bank is stored in upper case, the receipt only trimmed.
            ps.setString(3, txtBanco.getText().trim().toUpperCase());
            ps.setString(4, txtComprobante.getText().trim());
            // The date is stored as dd/MM/yyyy text, the form FormListadoSeleccionComprobante
            // filters with ILIKE and sorts with to_date.
            ps.setString(5, new SimpleDateFormat("dd/MM/yyyy").format(txtFecha.getDate()));
            // Parsed again from the same text already checked above, so it is the validated
            // positive amount.
            ps.setDouble(6, ut.cambNumero(txtMonto.getText()));
            ps.setInt(7, usuario);
            ps.setString(8, ut.fechaActual());
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "PAGO REGISTRADO, PENDIENTE DE APROBACION");
            // Closes only on success; on error the catch leaves the entered data in place for
            // another try.
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar: " + e.getMessage());
        }
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel lblCredito;
    private javax.swing.JTextField txtBanco;
    private javax.swing.JTextField txtComprobante;
    private com.toedter.calendar.JDateChooser txtFecha;
    private javax.swing.JTextField txtMonto;
}
