package Util;

import javax.swing.table.DefaultTableModel;

/**
 * A search dialog, or a listing with a filter: Enter in the text field lists the rows of the query whose parameters all
 * take "%text%"; Enter or a double-click on a row chooses it.
 */
public abstract class DialogoBuscador extends javax.swing.JDialog {

    private final String sql;
    protected static final utGen ut = new utGen();
    /** A search closes when a row is chosen; a listing stays open. */
    protected boolean cerrarAlElegir = true;
    private int botones = 0;

    protected DialogoBuscador(java.awt.Window parent, boolean modal, String titulo, String sql, String... columnas) {
        super(parent, titulo, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        this.sql = sql;
        initComponents(columnas);
        setLocationRelativeTo(parent);
        buscar();
    }

    private void initComponents(String[] columnas) {
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, 28));

        modelo = new DefaultTableModel(columnas, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        tabla.setModel(modelo);
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    evt.consume();
                    elegirFila();
                }
            }
        });
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    elegirFila();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 560, 300));

        pack();
    }

    /** Lists the rows that match the text typed. */
    public void buscar() {
        Object[] parametros = new Object[sql.length() - sql.replace("?", "").length()];
        java.util.Arrays.fill(parametros, "%" + txtBuscar.getText().trim() + "%");
        ut.cargarTabla(modelo, sql, parametros);
    }

    private void elegirFila() {
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            Object[] valores = new Object[modelo.getColumnCount()];
            for (int c = 0; c < valores.length; c++) {
                valores[c] = modelo.getValueAt(tabla.convertRowIndexToModel(fila), c);
            }
            if (cerrarAlElegir) {
                dispose();
            }
            elegir(valores);
        }
    }

    /** Adds a button under the table, after the ones already there. */
    protected javax.swing.JButton agregarBoton(String texto, java.awt.event.ActionListener accion) {
        javax.swing.JButton boton = new javax.swing.JButton(texto);
        boton.addActionListener(accion);
        getContentPane().add(boton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10 + 140 * botones++, 355, 130, 30));
        pack();
        return boton;
    }

    /** The value of that column in the selected row, or null when no row is selected (with a message). */
    protected Object seleccionado(int columna) {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            javax.swing.JOptionPane.showMessageDialog(this, "SELECCIONE UNA FILA!");
            return null;
        }
        return modelo.getValueAt(tabla.convertRowIndexToModel(fila), columna);
    }

    /** Hands the chosen row on. */
    protected abstract void elegir(Object[] fila);

    protected javax.swing.JTextField txtBuscar;
    private javax.swing.JScrollPane jScrollPane1;
    protected javax.swing.JTable tabla;
    protected DefaultTableModel modelo;
}
