/*
 * Lists rows of llamadas, joined to their credit and client, whose chosen date column falls
 * between two dates, optionally for a single responsible. The public constructor lists by
 * next-call date and skips rows without one. The protected constructor lets a subclass choose the
 * date column and an extra condition, which are pasted into the SQL text, while the dates and the
 * responsible are bound as parameters. BUSCAR reads the responsible's code back out of the combo's
 * "code - name" text.
 */
package Cobranzas;

import Controler.DAOResponsable;
import Model.ResponsableVO;
import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import Util.utGen;
import java.text.SimpleDateFormat;
import javax.swing.table.DefaultTableModel;

/** The calls recorded with F1 (llamadas) whose next call falls in the date range, by the credit's responsible. */
public class FormListadoLLamadaAgenda extends javax.swing.JDialog implements InterfaceSeguridad {

    private static final utGen ut = new utGen();
    /**
     * Joined into the query text as is, so it must be a column holding dd/MM/yyyy text in the
     * llamadas, ventacre or clientes join.
     */
    private final String columnaFecha;
    /**
     * Also pasted into the WHERE clause as is, so it must be a valid SQL condition over the same
     * join.
     */
    private final String condicion;

    public FormListadoLLamadaAgenda(java.awt.Frame parent, boolean modal) {
        // Next-call dates are stored as text, and an empty one means no call was planned, so those
        // rows are left out.
        this(parent, modal, "LLAMADAS AGENDADAS", "ll_proxima", "ll_proxima <> ''");
    }

    /** A listing of the calls by that date column, with that condition. */
    protected FormListadoLLamadaAgenda(java.awt.Frame parent, boolean modal, String titulo, String columnaFecha, String condicion) {
        super(parent, modal);
        this.columnaFecha = columnaFecha;
        this.condicion = condicion;
        initComponents();
        setTitle(titulo);
        setLocationRelativeTo(null);
        // Code 0 is added first, so it is selected by default and the search starts with all
        // responsibles.
        cmbResponsable.addItem("0 - TODOS");
        for (ResponsableVO r : DAOResponsable.listarResponsable()) {
            cmbResponsable.addItem(r.getCodigo() + " - " + r.getNombre());
        }
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        cmbResponsable = new javax.swing.JComboBox<>();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("DESDE / HASTA:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 110, 28));
        // Both dates start at today, so a first search lists only entries dated today.
        txtDesde.setDate(new java.util.Date());
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 130, 28));
        txtHasta.setDate(new java.util.Date());
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, 130, 28));
        getContentPane().add(cmbResponsable, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 10, 250, 28));

        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 10, 100, 28));

        modelo = new DefaultTableModel(new String[]{"CREDITO", "CLIENTE", "LLAMADA", "OBSERVACION", "PROXIMA LLAMADA", "PROMESA", "MONTO", "RESPONSABLE"}, 0);
        tabla.setModel(modelo);
        tabla.setDefaultEditor(Object.class, null);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 900, 350));

        pack();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        // Dates are formatted as dd/MM/yyyy to match the to_date calls in the query. If a chooser
        // is cleared, getDate returns null and formatting it throws.
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        String responsable = cmbResponsable.getSelectedItem().toString().split(" - ")[0];
        // The responsible code is bound twice, into (? = 0 OR venc_responsable = ?). With 0 the
        // first test is true, so every responsible passes; with 12 only credits of responsible 12
        // pass. to_date turns the text dates into real dates, so BETWEEN includes both ends and
        // the order is by calendar, not by text.
        ut.cargarTabla(modelo, "SELECT ll_credito, ll_cliente || ' - ' || cli_nombre || ' ' || cli_apelli, ll_fecha, ll_observacion, ll_proxima, "
                + "ll_fechapromesa, ll_montopromesa, venc_responsable FROM llamadas JOIN ventacre ON venc_nro = ll_credito "
                + "JOIN clientes ON cli_cedula = ll_cliente WHERE " + condicion + " AND to_date(" + columnaFecha + ", 'dd/MM/yyyy') "
                + "BETWEEN to_date(?, 'dd/MM/yyyy') AND to_date(?, 'dd/MM/yyyy') AND (? = 0 OR venc_responsable = ?) "
                + "ORDER BY to_date(" + columnaFecha + ", 'dd/MM/yyyy'), ll_id", f.format(txtDesde.getDate()), f.format(txtHasta.getDate()),
                Integer.parseInt(responsable), Integer.parseInt(responsable));
    }

    private javax.swing.JButton btnBuscar;
    private javax.swing.JComboBox<String> cmbResponsable;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private DefaultTableModel modelo;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
}
