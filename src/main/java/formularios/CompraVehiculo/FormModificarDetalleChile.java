/*
 * A dialog for editing the model, year, colour and chassis of one detalle_compra row. The text
 * fields, the heading label and the row code are static, so the static pasardatos can fill the
 * dialog from outside. It must be called after the dialog is constructed, because initComponents
 * creates those fields. GUARDAR writes the four fields back to the row whose code pasardatos
 * loaded, then closes the dialog. idChofer is a separate lookup of an employee code by full name
 * and does not use the dialog's state.
 */
package formularios.CompraVehiculo;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/** Edits a purchase's model, year, colour and chassis (detalle_compra). */
public class FormModificarDetalleChile extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Shared by all instances; it stays 0 until pasardatos sets it.
     */
    private static int codigo = 0;
    private static final utGen ut = new utGen();

    public FormModificarDetalleChile(java.awt.Window parent, boolean modal) {
        // Converts the boolean into a modality type, because a JDialog owned by a Window takes a
        // ModalityType.
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        lblDatos = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtModelo = new javax.swing.JTextField();
        txtAnio = new javax.swing.JTextField();
        txtColor = new javax.swing.JTextField();
        txtChasis = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("MODIFICAR COMPRA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(lblDatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 420, 24));
        jLabel1.setText("MODELO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 100, 28));
        getContentPane().add(txtModelo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 40, 320, 28));
        jLabel2.setText("AÑO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, 100, 28));
        getContentPane().add(txtAnio, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 75, 320, 28));
        jLabel3.setText("COLOR:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 100, 28));
        getContentPane().add(txtColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 110, 320, 28));
        jLabel4.setText("CHASIS:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 145, 100, 28));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 145, 320, 28));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 185, 120, 30));

        pack();
    }

    /**
     * Does nothing, so the user passed in is not used by this dialog.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    /** Loads the purchase of that code; the driver and supplier are shown. The last two values are not used here. */
    public static void pasardatos(String cod, String nombre, String proveedor, String precio, String origen) {
        // A non-numeric code throws NumberFormatException here, outside the try block, before the
        // label or fields change.
        codigo = Integer.parseInt(cod);
        lblDatos.setText("CHOFER: " + nombre + "   PROVEEDOR: " + proveedor);
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("SELECT dc_modelo, dc_anio, dc_color, dc_chasis FROM detalle_compra WHERE dc_id = ?")) {
            ps.setInt(1, codigo);
            try (ResultSet rs = ps.executeQuery()) {
                // When no row has that code, the fields keep whatever text they already held.
                if (rs.next()) {
                    txtModelo.setText(ut.trim(rs.getString(1)));
                    txtAnio.setText(ut.trim(rs.getString(2)));
                    txtColor.setText(ut.trim(rs.getString(3)));
                    txtChasis.setText(ut.trim(rs.getString(4)));
                }
            }
        } catch (Exception e) {
            // A database error is only printed; the dialog stays open showing the previous values.
            e.printStackTrace();
        }
    }

    /** The employee code of the driver of that name; 0 when there is none. */
    public static int idChofer(String nombre) {
        // Both name parts are trimmed, so a padded stored name still matches. For example, "JUAN
        // " and "PEREZ" match an argument of " JUAN PEREZ ".
        String sql = "SELECT emp_nro FROM empleado WHERE trim(emp_nombre) || ' ' || trim(emp_apelli) = trim(?)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, nombre);
            try (ResultSet rs = ps.executeQuery()) {
                // With several employees of the same name, the first row returned is used; the
                // query has no ORDER BY.
                return rs.next() ? rs.getInt(1) : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure returns 0, the same value as "no such employee", so callers cannot tell
            // the two apart.
            return 0;
        }
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        String sql = "UPDATE detalle_compra SET dc_modelo = ?, dc_anio = ?, dc_color = ?, dc_chasis = ? WHERE dc_id = ?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // Model, colour and chassis are stored in upper case; the year is only trimmed.
            ps.setString(1, txtModelo.getText().trim().toUpperCase());
            ps.setString(2, txtAnio.getText().trim());
            ps.setString(3, txtColor.getText().trim().toUpperCase());
            ps.setString(4, txtChasis.getText().trim().toUpperCase());
            // Updates the row of the last pasardatos call. If pasardatos was never called, the
            // code is 0.
            ps.setInt(5, codigo);
            ps.executeUpdate();
            // The dialog closes only after a successful update; on an error it stays open with the
            // entered text.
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
    /**
     * These fields are static and are replaced by each new instance's initComponents, so
     * pasardatos always fills the dialog built most recently.
     */
    private static javax.swing.JLabel lblDatos;
    private static javax.swing.JTextField txtAnio;
    private static javax.swing.JTextField txtChasis;
    private static javax.swing.JTextField txtColor;
    private static javax.swing.JTextField txtModelo;
}
