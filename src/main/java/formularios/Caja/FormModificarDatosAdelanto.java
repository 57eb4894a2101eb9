/*
 * A modal or modeless edit dialog that shows an employee read-only and lets the user edit two
 * amount fields and a detail field. It reads and saves nothing itself. The four text fields and
 * the actualizar flag are public static, so the code that opens the dialog can fill the fields,
 * show it, and read actualizar and the edited text once it closes. The constructor resets
 * actualizar to 0 and only ACEPTAR sets it to 1, so closing the window any other way leaves it at
 * 0.
 */
package formularios.Caja;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;

/** Edits one row of the advance generator: the amounts in guaraníes and dollars and the detail; actualizar = 1 when accepted. */
public class FormModificarDatosAdelanto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Static, so it is shared by every instance; each constructor call resets it, so it must be
     * read after the dialog closes and before another one is built.
     */
    public static int actualizar = 0;

    public FormModificarDatosAdelanto(java.awt.Window parent, boolean modal) {
        // The boolean is mapped to a modality type because the Window-parent JDialog constructor
        // takes a ModalityType rather than a boolean.
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        actualizar = 0;
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtempleado = new javax.swing.JTextField();
        txtmontogs = new javax.swing.JTextField();
        txtmontousd = new javax.swing.JTextField();
        txtdetalle = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("MODIFICAR DATOS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("EMPLEADO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 130, 28));
        // Read-only: the employee identifies the row being edited and is only displayed.
        txtempleado.setEditable(false);
        getContentPane().add(txtempleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, 100, 28));
        jLabel2.setText("MONTO GUARANIES:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 130, 28));
        getContentPane().add(txtmontogs, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 45, 200, 28));
        jLabel3.setText("MONTO DOLARES:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 130, 28));
        getContentPane().add(txtmontousd, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 200, 28));
        jLabel4.setText("DETALLE:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, 130, 28));
        getContentPane().add(txtdetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 115, 350, 28));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 155, 120, 28));

        pack();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    /**
     * The only place actualizar becomes 1; dispose() then returns control to a modal caller.
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        actualizar = 1;
        dispose();
    }

    private javax.swing.JButton btnAceptar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    /**
     * These static fields are reassigned in each instance's initComponents, so values left in a
     * previous dialog's fields are lost once a new one is built.
     */
    public static javax.swing.JTextField txtdetalle;
    public static javax.swing.JTextField txtempleado;
    public static javax.swing.JTextField txtmontogs;
    public static javax.swing.JTextField txtmontousd;
}
