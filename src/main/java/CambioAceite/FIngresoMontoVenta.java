/*
 * Builds a small dialog that reads one amount and hands it back through two static fields, because
 * the dialog itself is disposed once the user answers. Each key typed in the field goes through
 * ut.soloDecimales. Pressing Enter in the field follows the same path as the ACEPTAR button.
 */
package CambioAceite;

import Util.utGen;

/** Asks an amount: ACEPTAR leaves it in monto with confirmar = 1; closing leaves monto 0 and confirmar 0. */
public class FIngresoMontoVenta extends javax.swing.JDialog {

    /**
     * Static, so every instance shares this value and it outlives dispose(). Building another
     * dialog resets it for every reader.
     */
    public static double monto = 0;
    public static int confirmar = 0;
    private final utGen ut = new utGen();

    public FIngresoMontoVenta(java.awt.Window parent, boolean modal) {
        // With true the dialog uses the default modality and setVisible blocks until it closes.
        // With false it is modeless, so setVisible returns at once and the fields still hold 0
        // when the caller reads them.
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        // Both fields are reset before the form is built, so an answer left by an earlier dialog
        // is never read as this one's.
        monto = 0;
        confirmar = 0;
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        lbltitulo = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbltitulo.setFont(new java.awt.Font("Segoe UI", 1, 14)); // NOI18N
        lbltitulo.setText("MONTO");
        getContentPane().add(lbltitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 280, 24));

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        // Enter in the field clicks ACEPTAR, so one handler is the only place that sets the
        // results.
        txtMonto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptar.doClick();
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 280, 28));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 80, 120, 28));

        pack();
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // The text is parsed by ut.cambNumero, and that helper decides what empty text gives.
        monto = ut.cambNumero(txtMonto.getText());
        confirmar = 1;
        // dispose() only closes the window; monto and confirmar keep the values set just above.
        dispose();
    }

    public javax.swing.JLabel lbltitulo;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JButton btnAceptar;
}
