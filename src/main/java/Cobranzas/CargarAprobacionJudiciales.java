/*
 * Stores one aprobacion_judicial row for the credit given by the caller, with the note typed here.
 * pasarDatos and responsable must be called before APROBAR, otherwise credito, usuario and
 * responsable keep their default 0 and are saved that way. The note must not be blank. It is saved
 * trimmed and upper-cased, with today's date from ut.fechaActual. The dialog closes only after the
 * insert succeeds.
 */
package Cobranzas;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/** Records the approval to take a credit to judicial collection, with its note (table aprobacion_judicial). */
public class CargarAprobacionJudiciales extends javax.swing.JDialog {

    private static final utGen ut = new utGen();
    /**
     * Filled by pasarDatos and responsable. Until then each is 0.
     */
    private int credito, usuario, responsable;

    public CargarAprobacionJudiciales(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        lblDatos = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        btnGuardar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("APROBACION PARA JUDICIALES");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        getContentPane().add(lblDatos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 440, 24));
        txtObservacion.setLineWrap(true);
        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            private boolean presionada; // the letter of the G pressed in Cobranza to open this dialog is not part of the note

            // The first key press that reaches the area sets the flag, and it stays true for the
            // life of the dialog. Only typed events that arrive before any press in this area are
            // dropped.
            public void keyPressed(java.awt.event.KeyEvent evt) {
                presionada = true;
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                if (!presionada) {
                    evt.consume();
                }
            }
        });
        jScrollPane1.setViewportView(txtObservacion);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 440, 100));

        btnGuardar.setText("APROBAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 150, 120, 30));

        pack();
    }

    public void pasarDatos(String credito, String cliente, String estado, int usuario) {
        // parseInt throws NumberFormatException if the trimmed credit is not a whole number, and
        // the exception reaches the caller.
        this.credito = Integer.parseInt(credito.trim());
        this.usuario = usuario;
        lblDatos.setText("CREDITO " + this.credito + " - " + cliente);
    }

    public void responsable(int responsable) {
        this.responsable = responsable;
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
        // A note made only of spaces counts as empty, so nothing is saved and the dialog stays
        // open.
        if (txtObservacion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "INGRESE LA OBSERVACION!");
            return;
        }
        String sql = "INSERT INTO aprobacion_judicial (aj_credito, aj_usuario, aj_responsable, aj_observacion, aj_fecha) VALUES (?,?,?,?,?)";
        // Try-with-resources closes the statement and the connection. On any failure the message
        // is shown and the dialog stays open, so the typed note is kept.
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, credito);
            ps.setInt(2, usuario);
            ps.setInt(3, responsable);
            // For example, "  pago parcial " is saved as "PAGO PARCIAL".
            ps.setString(4, txtObservacion.getText().trim().toUpperCase());
            ps.setString(5, ut.fechaActual());
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "APROBACION REGISTRADA");
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar: " + e.getMessage());
        }
    }

    private javax.swing.JButton btnGuardar;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblDatos;
    private javax.swing.JTextArea txtObservacion;
}
