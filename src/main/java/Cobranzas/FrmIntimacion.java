/*
 * Gathers a credit's client data and its overdue balance into a parameter map, shows them as text,
 * and prints the report "intimacion" from that map. datos must run before IMPRIMIR. The map is
 * filled only when the query returns a row, so with no row the report gets whatever the map
 * already held, which may be nothing.
 */
package Cobranzas;

import Util.Reporte;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JOptionPane;
import jdbc.Conexion;
import net.sf.jasperreports.engine.JREmptyDataSource;

/** The judicial demand letter of a credit: client, cédula, address, credit, overdue instalments and amount, date. */
public class FrmIntimacion extends javax.swing.JDialog {

    private static final utGen ut = new utGen();
    /**
     * Reused on each call to datos: keys are overwritten, never cleared.
     */
    private final Map<String, Object> parametros = new HashMap<>();

    public FrmIntimacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        txtDatos = new javax.swing.JTextArea();
        btnImprimir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INTIMACION JUDICIAL");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtDatos.setEditable(false);
        jScrollPane1.setViewportView(txtDatos);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 440, 140));

        btnImprimir.setText("IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 160, 120, 30));

        pack();
    }

    /** Gathers the letter's data of the credit. */
    public void datos(int credito, int usuario) {
        // The LEFT JOIN keeps the credit even when it has no overdue instalment, giving cuotas 0
        // and, through COALESCE, monto 0. Only instalments that are unpaid, not deleted and due
        // strictly before today count. For example, two overdue instalments of 500000, one with
        // 200000 paid, give cuotas 2 and monto 300000 + 500000 = 800000. If the credit or its
        // client does not exist, no row comes back.
        String sql = "SELECT trim(cli_nombre) || ' ' || trim(cli_apelli) AS cliente, trim(cli_cedula) AS cedula, trim(cli_direc) AS direccion, "
                + "count(vcta_nro) AS cuotas, COALESCE(sum(vcta_totcuota - vcta_entrega), 0) AS monto FROM ventacre JOIN clientes ON cli_cedula = venc_cliente "
                + "LEFT JOIN vencuota ON vcta_nrocredito = venc_nro AND vcta_pagado = 0 AND vcta_borrado = 0 AND to_date(vcta_fechavenci, 'dd/MM/yyyy') < current_date "
                + "WHERE venc_nro = ? GROUP BY cli_nombre, cli_apelli, cli_cedula, cli_direc";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, credito);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    parametros.put("CLIENTE", rs.getString("cliente"));
                    parametros.put("CEDULA", rs.getString("cedula"));
                    parametros.put("DIRECCION", rs.getString("direccion"));
                    parametros.put("CREDITO", String.valueOf(credito));
                    parametros.put("CUOTAS", rs.getString("cuotas"));
                    // Stored as the text from ut.cambDecimal, so the report receives a String
                    // rather than a number.
                    parametros.put("MONTO", ut.cambDecimal(rs.getDouble("monto")));
                    // The date datos ran, not the date of printing.
                    parametros.put("FECHA", ut.fechaActual());
                    txtDatos.setText("CLIENTE: " + parametros.get("CLIENTE") + "\nC.I.: " + parametros.get("CEDULA") + "\nDIRECCION: "
                            + parametros.get("DIRECCION") + "\nCREDITO: " + credito + "\nCUOTAS VENCIDAS: " + parametros.get("CUOTAS")
                            + "\nMONTO VENCIDO: " + parametros.get("MONTO"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al buscar el credito: " + e.getMessage());
        }
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // JREmptyDataSource(1) supplies exactly one empty record, so the report prints once and
        // takes all its data from the parameters.
        Reporte.mostrar("intimacion", parametros, new JREmptyDataSource(1));
    }

    private javax.swing.JButton btnImprimir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtDatos;
}
