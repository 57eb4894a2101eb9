/*
 * Collects an annulment reason into one AnulacionVO, which the caller fills with kind, number and
 * user through pasDatos and reads back with getAnulacion after the dialog closes. ACEPTAR stores
 * the typed reason, trimmed and uppercased, together with the current date, then disposes.
 * CANCELAR and the window's close box dispose without touching it.
 */
package View;

import Model.AnulacionVO;
import Util.utGen;

/** Asks the reason of an annulment; getAnulacion() returns it with the operation's kind, number and user. */
public class FormMotAnulacion extends javax.swing.JDialog {

    /**
     * One object for the dialog's life: pasDatos and ACEPTAR write into it, and getAnulacion
     * returns this same instance.
     */
    private final AnulacionVO anulacion = new AnulacionVO();

    public FormMotAnulacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
        // Set before the window shows, so a caller reading getAnulacion after a close or cancel
        // sees an empty reason rather than an unset one.
        anulacion.setMotivo("");
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtMotivo = new javax.swing.JTextArea();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        // Closing the window takes the same path as CANCELAR.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ANULACION");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("MOTIVO DE LA ANULACION:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 300, 20));

        txtMotivo.setLineWrap(true);
        jScrollPane1.setViewportView(txtMotivo);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 380, 90));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 135, 105, 28));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(285, 135, 105, 28));

        pack();
    }

    /** Cancelling always leaves the reason empty, so that the caller does not annul: kept for its callers. */
    public void setRollback(boolean rollback) {
    }

    /** The operation annulled: its kind, number and the user. */
    public void pasDatos(int tipo, int codigo, int usuario) {
        anulacion.setTipo(tipo);
        anulacion.setCodigo(codigo);
        anulacion.setUsuario(usuario);
    }

    public AnulacionVO getAnulacion() {
        return anulacion;
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // A blank or spaces-only entry also yields an empty reason, the same as cancelling; for
        // example " falta pago " becomes "FALTA PAGO".
        anulacion.setMotivo(txtMotivo.getText().trim().toUpperCase());
        anulacion.setFecha(new utGen().fechaActual());
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtMotivo;
}
