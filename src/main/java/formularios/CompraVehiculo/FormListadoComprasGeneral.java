/*
 * Lists the purchased vehicles from detalle_compra, optionally restricted by an SQL condition
 * supplied by a subclass. The table, its model and the condition are static, so the static buscar2
 * and asignarFecha can be called without an instance, and they always act on the listing built
 * most recently. MODIFICAR FECHAS requires at least one selected row and opens FormModificarfechas
 * with this listing's origen and id. asignarFecha writes one date column of every selected
 * purchase, and buscar2 reloads the rows.
 */
package formularios.CompraVehiculo;

import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/** The purchased vehicles (detalle_compra): the user selects rows and sets their shipping dates. */
public class FormListadoComprasGeneral extends javax.swing.JDialog {

    /**
     * There are 14 headers, matching the 14 columns selected in buscar2, which sizes each row from
     * this array; the two must stay aligned.
     */
    private static final String[] columnas = {"ID", "MARCA", "MODELO", "AÑO", "COLOR", "CHASIS", "PROVEEDOR", "FECHA APROX.",
        "LLEGADA IQUIQUE", "SALIDA A PY", "LLEGADA ADUANA", "LLEGADA PUERTO", "PUERTO PILAR", "PUERTO SEGURO"};
    /**
     * Each constructor overwrites this shared condition, so buscar2 always filters by the
     * condition of the last listing created.
     */
    private static String filtro = "";
    private static final utGen ut = new utGen();
    private final int origen;
    private final int id;

    public FormListadoComprasGeneral(java.awt.Frame parent, boolean modal) {
        this(parent, modal, "", 0, 0);
    }

    /** A listing of the purchases that match the filter (an SQL condition, "" for all), whose dates go through the given origin and id. */
    protected FormListadoComprasGeneral(java.awt.Frame parent, boolean modal, String condicion, int origen, int id) {
        super(parent, modal);
        this.origen = origen;
        this.id = id;
        filtro = condicion;
        initComponents();
        setLocationRelativeTo(null);
        // Runs after initComponents because buscar2 fills the model created there.
        buscar2();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnFechas = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Segoe UI", 1, 14)); // NOI18N
        jLabel1.setText("LISTADO DE COMPRAS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 300, 26));

        modelo = new DefaultTableModel(columnas, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        tabla.setModel(modelo);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 1100, 420));

        btnFechas.setText("MODIFICAR FECHAS");
        btnFechas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFechasActionPerformed(evt);
            }
        });
        getContentPane().add(btnFechas, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 475, 200, 30));

        pack();
    }

    private void btnFechasActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getSelectedRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Seleccione las compras!");
            return;
        }
        // The origen and id values pass through unchanged; this listing does not read them itself.
        new FormModificarfechas(null, true, origen, id).setVisible(true);
    }

    /** Writes the date into that date column of every selected purchase. */
    public static void asignarFecha(String fecha, String campo) {
        // campo is concatenated into the SQL, so it must be a column name of detalle_compra. Only
        // the date and the id are bound as parameters.
        String sql = "UPDATE detalle_compra SET " + campo + " = ? WHERE dc_id = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            // Runs one UPDATE per selected row. A failure stops the loop, and rows already updated
            // keep their new date under JDBC's default auto-commit.
            for (int fila : tabla.getSelectedRows()) {
                ps.setString(1, fecha);
                // Column 0 holds the Integer that buscar2 stores from dc_id.
                ps.setInt(2, (Integer) tabla.getValueAt(fila, 0));
                ps.executeUpdate();
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al asignar la fecha: " + e.getMessage());
        }
    }

    /** Reloads the listing. */
    public static void buscar2() {
        // Clears the rows first so that a reload does not append duplicates.
        modelo.setRowCount(0);
        String sql = "SELECT dc_id, dc_marca, dc_modelo, dc_anio, dc_color, dc_chasis, dc_proveedor, dc_fechaaprox, dc_fechaiquique, "
                + "dc_fechasalidaapy, dc_fechallegadapy, dc_fechapuerto, dc_fechapuertopilar, dc_fechapuertoseguro FROM detalle_compra "
                + (filtro.isEmpty() ? "" : "WHERE " + filtro) + " ORDER BY dc_id";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                Object[] fila = new Object[columnas.length];
                fila[0] = rs.getInt(1);
                for (int i = 1; i < fila.length; i++) {
                    // JDBC columns are 1-based, so model column i reads result column i + 1. Every
                    // column except the id is shown as trimmed text.
                    fila[i] = ut.trim(rs.getString(i + 1));
                }
                modelo.addRow(fila);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al listar las compras: " + e.getMessage());
        }
    }

    private javax.swing.JButton btnFechas;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * These static fields are replaced by each new instance's initComponents, which is what ties
     * the static methods to the latest listing.
     */
    private static DefaultTableModel modelo;
    private static javax.swing.JTable tabla;
}
