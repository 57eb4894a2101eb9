/*
 * A Swing dialog that lists employees under filters and lets the user check rows and give each a
 * guaraní and/or dollar amount with a description. It then saves one expense (gasto) per currency
 * in its own transaction, with a detail line per employee and an advance (adelanto) record unless
 * the chosen type skips it. cargarTabla rebuilds the table whenever a filter changes. Checked rows
 * are remembered by employee code in the static listado, or, for user code 111, in
 * empleado.emp_marcadoadelanto. total and total_Dolar feed the totals fields that Generar passes
 * to Guardaradelanto. Login must be called after construction to set the user code.
 */
package formularios.Caja;

import Controler.DAOAdelanto;
import Controler.DAODeposito;
import Controler.DAODetalle_gasto;
import Controler.DAOGasto;
import Controler.DAOTipo_adelanto;

import Model.AdelantoVO;
import Model.DepositoVO;
import Model.Detalle_GastoVO;
import Model.EmpleadoVO;
import Model.GastoVO;
import Model.TipoAdelantoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.ReportRecAdelanto;
import Util.utGen;
import Util.utLib;

import formularios.AdmTipoAdelanto;
import formularios.FIngresoMontoDescuento;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

public class GeneradorDescuentoAdelanto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Column indices into modelo, shared by every handler that reads or writes table cells. They
     * must follow the header order declared for modelo, and the types array and isCellEditable
     * depend on the same positions.
     */
    private int columnaCodigoEmpleado = 0;
    private int columnaEmpleado = 1;
    private int columnaCedula = 2;
    private int columnaCargo = 3;
    private int columnavAdelanto = 4;
    private int columnavCuenta = 5;
    private int columnavVentames = 6;
    private int columnaMoneda = 7;
    private int columnaMontoGuararies = 8;
    private int columnaMontoDolares = 9;
    private int columnaDescripcion = 10;
    /**
     * The only editable column, holding a Boolean. total, total_Dolar, Guardaradelanto and the key
     * handlers cast its value straight to boolean.
     */
    private int columnaSeleccion = 11;
    /**
     * The order matters. listado must exist before tabPopular, because setModel and setRowSorter
     * fire table property changes that reach totalPagar. cargarTabla reads cmbDeposito and
     * cmbCargo, so both combos are filled first. All of this runs before Login, so this first load
     * treats the user code as 0.
     */
    public GeneradorDescuentoAdelanto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        listado = new ArrayList<>();
        tabPopular();
        verPanelgasto();
        addItemDeposito(0);
        cargarCombo();
        cargarTabla();
        carTipogasto(0);
        addItemtipo();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtMonto = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        txtDescripcion = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jLabel21 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jPanel5 = new javax.swing.JPanel();
        label2 = new javax.swing.JLabel();
        txtMontoGs = new javax.swing.JTextField();
        cmbTipoDeGasto = new javax.swing.JComboBox<>();
        label3 = new javax.swing.JLabel();
        txtdolar = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        checkselecionado = new javax.swing.JCheckBox();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        cmbCargo = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        chkNoTieneSalario = new javax.swing.JRadioButton();
        chkTieneSalario = new javax.swing.JRadioButton();
        cmbDeposito = new javax.swing.JComboBox<>();
        jLabel17 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        cmbTipo = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        cmbOrder = new javax.swing.JComboBox<>();
        // A JTextFieldHint is used in place of a plain field so the box shows the filtering hint.
        // Each key release here reloads the whole table.
        txtBuscaNombre = new JTextFieldHint(new JTextField(), "vacio", "Filtrar por nombre y apellido!");
        jLabel7 = new javax.swing.JLabel();
        txtRegistrosMarcados = new javax.swing.JTextField();
        btngregaradelanto = new javax.swing.JButton();
        txtMonto_dolar = new javax.swing.JTextField();
        cmbVentas = new javax.swing.JComboBox<>();
        jcheckips = new javax.swing.JRadioButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jTabbedPane1.setBackground(new java.awt.Color(204, 255, 204));
        jTabbedPane1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jTabbedPane1.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
        jTabbedPane1.setOpaque(true);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabla.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{

                }
        ));
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tablaPropertyChange(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 990, 266));

        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 120, -1));

        jButton1.setText("CARGAR MONTO");
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 120, 180, -1));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        jButton2.setText("Generar");
        jButton2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 550, 170, 38));

        txtDescripcion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtDescripcionActionPerformed(evt);
            }
        });
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(277, 120, 530, -1));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        jButton3.setText("Cancelar");
        jButton3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 550, 172, 38));

        jLabel1.setForeground(new java.awt.Color(255, 51, 51));
        // Hotkey legend for tablaKeyPressed, where F1, F2, F5, F6 and F7 are handled, and for the
        // double-click editor in tablaMouseClicked.
        jLabel1.setText("F1 SELECCIONA TODO   -   F2 DESMARCAR TODO   -   F5 CAMBIAR MONTO GS   -   F6 CAMBIAR MONTO USD   -   F7 ELIMINAR  *DOBLE CLICK PARA MODIFICAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 880, -1));

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jButton4.setText("SALIR");
        jButton4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 550, 172, 38));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel21.setText("SALE DINERO EN CAJA");
        jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 450, 150, -1));

        // Index 0 is "NO" and index 1 is "SI". Guardaradelanto stores the selected index through
        // setIngresarencaja, and Generar resets it to 0 after each save, so the default of SI only
        // applies to the first operation.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"NO", "SI"}));
        jComboBox1.setSelectedIndex(1);
        jComboBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        jComboBox1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        });
        jComboBox1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox1KeyPressed(evt);
            }
        });
        jPanel1.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 470, 140, -1));

        jPanel5.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));

        label2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label2.setText("MONTO CAJA:");

        txtMontoGs.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtMontoGs.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoGsFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoGsFocusLost(evt);
            }
        });
        txtMontoGs.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoGsKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoGsKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoGsKeyTyped(evt);
            }
        });

        cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbTipoDeGasto.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoDeGastoItemStateChanged(evt);
            }
        });
        cmbTipoDeGasto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTipoDeGastoFocusLost(evt);
            }
        });
        cmbTipoDeGasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoDeGastoActionPerformed(evt);
            }
        });
        cmbTipoDeGasto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoDeGastoKeyPressed(evt);
            }
        });

        label3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label3.setText("TIPO GASTO:");

        txtdolar.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtdolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtdolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtdolarFocusLost(evt);
            }
        });
        txtdolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtdolarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtdolarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtdolarKeyTyped(evt);
            }
        });

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel9.setText("TOTAL GUARANIES");

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel10.setText("TOTAL DOLARES");

        checkselecionado.setText("SELECCIONADOS");
        checkselecionado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkselecionadoActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(label3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(label2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel5Layout.createSequentialGroup()
                                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(txtMontoGs)
                                                .addComponent(jLabel9, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                                        .addGap(37, 37, 37)
                                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                                .addComponent(txtdolar)
                                                .addComponent(jLabel10, javax.swing.GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE))
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(jPanel5Layout.createSequentialGroup()
                                        .addComponent(cmbTipoDeGasto, javax.swing.GroupLayout.PREFERRED_SIZE, 280, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(checkselecionado, javax.swing.GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(label3, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(cmbTipoDeGasto, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(checkselecionado))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 13, Short.MAX_VALUE)
                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel9)
                                .addComponent(jLabel10))
                        .addGap(5, 5, 5)
                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(label2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtMontoGs, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(txtdolar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap())
        );

        jPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 440, 680, 100));
        // The totals panel starts hidden. The constructor calls verPanelgasto, which shows it.
        jPanel5.setVisible(false);

        jLabel2.setText("MONTO GUARANIES         MONTO DOLARES               DETALLE DE LA DEUDA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 100, 590, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("FILTRAR POR :");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 110, 20));

        cmbCargo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbCargo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbCargoItemStateChanged(evt);
            }
        });
        cmbCargo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbCargoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbCargoFocusLost(evt);
            }
        });
        cmbCargo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbCargoMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbCargoMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbCargoMousePressed(evt);
            }
        });
        cmbCargo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCargoActionPerformed(evt);
            }
        });
        cmbCargo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCargoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCargo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 10, 250, 20));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("CARGO:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 10, 50, 20));

        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setText("TODOS");
        jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jRadioButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        buttonGroup1.add(chkNoTieneSalario);
        chkNoTieneSalario.setText("NO TIENE SALARIO");
        chkNoTieneSalario.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chkNoTieneSalarioItemStateChanged(evt);
            }
        });
        jPanel1.add(chkNoTieneSalario, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

        buttonGroup1.add(chkTieneSalario);
        // Selected by default, so the first load only brings employees with emp_sueldo greater
        // than 0.
        chkTieneSalario.setSelected(true);
        chkTieneSalario.setText("TIENE SALARIO");
        chkTieneSalario.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chkTieneSalarioItemStateChanged(evt);
            }
        });
        jPanel1.add(chkTieneSalario, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 40, -1, -1));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 210, 20));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel17.setText("EMPRESA:");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 80, 20));

        jButton5.setText("BUSCAR");
        jButton5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 10, 170, 40));

        cmbTipo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These placeholder strings are replaced in the constructor by addItemtipo with
        // TipoAdelantoVO objects. Guardaradelanto casts the selection to that type.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"ADELANTO DE SALARIO",
            "ADELANTO DE COMISIONISTA",
            "PLUS"}));
        cmbTipo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoActionPerformed(evt);
            }
        });
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, 310, 20));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel8.setText("TIPO:");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 60, 20));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("REGISTROS MARCADOS");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 500, 140, 20));

        jTextField1.setEditable(false);
        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 130, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("ORDENAR POR:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 40, 90, 20));

        // The index order here must match the ORDER BY branches in cargarTabla: 0 name, 1 surname,
        // 2 company, 3 employee number, 4 monthly sales.
        cmbOrder.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"NOMBRE", "APELLIDO",
            "EMPRESA", "CODIGO", "VENTAS"}));
        cmbOrder.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbOrderKeyPressed(evt);
            }
        });
        jPanel1.add(cmbOrder, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 40, 130, 20));

        txtBuscaNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscaNombreKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscaNombreKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscaNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 70, 560, 30));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("CANTIDAD REGISTROS");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 450, 130, 20));

        txtRegistrosMarcados.setEditable(false);
        txtRegistrosMarcados.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(txtRegistrosMarcados, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 520, 130, -1));

        btngregaradelanto.setBackground(new java.awt.Color(204, 204, 204));
        btngregaradelanto.setText("...");
        btngregaradelanto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btngregaradelantoActionPerformed(evt);
            }
        });
        jPanel1.add(btngregaradelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 70, 30, 20));

        txtMonto_dolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMonto_dolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMonto_dolarFocusLost(evt);
            }
        });
        txtMonto_dolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMonto_dolarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMonto_dolarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMonto_dolarKeyTyped(evt);
            }
        });
        jPanel1.add(txtMonto_dolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 120, 130, -1));

        // cargarTabla maps index 1 to ventas_del_mes greater than 0 and index 2 to ventas_del_mes
        // of 0 or less. Index 0 adds no condition.
        cmbVentas.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"CON Y SIN VENTAS",
            "CON VENTAS", "SIN VENTAS"}));
        jPanel1.add(cmbVentas, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 40, 150, 20));

        buttonGroup1.add(jcheckips);
        jcheckips.setText("IPS");
        jcheckips.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jcheckipsItemStateChanged(evt);
            }
        });
        jPanel1.add(jcheckips, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 40, 80, -1));

        jTabbedPane1.addTab("ADELANTO EMPLEADOS", jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1020, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE))
        );

        setSize(new java.awt.Dimension(1036, 674));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents
    /**
     * Fills cmbTipo with the TipoAdelantoVO list from DAOTipo_adelanto, so items are objects whose
     * toString appears in the combo and in the saved motives. It is called again after the type
     * editor closes so that new types show up.
     */
    public void addItemtipo() {
        cmbTipo.removeAllItems();
        List<TipoAdelantoVO> lista = DAOTipo_adelanto.listaTipoAdelanto();
        for (TipoAdelantoVO obj : lista) {
            cmbTipo.addItem(obj);
        }
    }
    /**
     * Hotkeys on the table. F1 and F2 go through the model directly, because model setValueAt does
     * not start a cell edit and so never reaches tablaPropertyChange. For that reason they update
     * listado themselves.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        //F1 SLECCIONA TODO
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            // Walks every model row, including rows hidden by the SELECCIONADOS filter. It checks
            // each row and adds {code, "true"} to listado; agregarALaLista ignores codes already
            // present.
            for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
                String valorFila = modelo.getValueAt(i, columnaCodigoEmpleado).toString();
                modelo.setValueAt(true, i, columnaSeleccion);
                String datRow[] = {valorFila, modelo.getValueAt(i, columnaSeleccion).toString()};
                agregarALaLista(datRow);
            }
        }
        //F2 CANCELAR SELECCION
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            // Unchecks every model row and drops its code from listado. The registered-marks
            // counter is refreshed on each removal.
            for (int s = (modelo.getRowCount() - 1); s >= 0; s--) {
                modelo.setValueAt(false, s, columnaSeleccion);
                String valorFila = modelo.getValueAt(s, columnaCodigoEmpleado).toString();
                eliminarDeLista(valorFila);
            }

        }
        //F5 CAMBIAR MONTO
        if (evt.getKeyCode() == KeyEvent.VK_F5 && tabla.getSelectedRow() >= 0) {
            FIngresoMontoDescuento dialog = new FIngresoMontoDescuento(this, true);
            dialog.show();
            if (FIngresoMontoDescuento.monto > 0) {
                tabla.setValueAt(ut.cambDecimal(FIngresoMontoDescuento.monto), tabla.getSelectedRow(), columnaMontoGuararies);
                double totals = total();
                txtMontoGs.setText(ut.cambDecimal(totals));
            }
        }
        //F6 CAMBIAR MONTO DOLAR
        if (evt.getKeyCode() == KeyEvent.VK_F6 && tabla.getSelectedRow() >= 0) {
            FIngresoMontoDescuento dialog = new FIngresoMontoDescuento(this, true);
            dialog.show();
            if (FIngresoMontoDescuento.monto > 0) {
                tabla.setValueAt(ut.cambDecimal(FIngresoMontoDescuento.monto), tabla.getSelectedRow(), columnaMontoDolares);
                double totals = total_Dolar();
                txtdolar.setText(ut.cambDecimal(totals));
            }
        }
        //F7 ELIMINAR
        if (evt.getKeyCode() == KeyEvent.VK_F7 && tabla.getSelectedRow() >= 0) {
            int fila = tabla.getSelectedRow();
            tabla.setValueAt("", fila, columnaMontoGuararies);
            tabla.setValueAt("", fila, columnaMontoDolares);
            tabla.setValueAt("", fila, columnaDescripcion);
            tabla.setValueAt(false, fila, columnaSeleccion);
            eliminarDeLista(tabla.getValueAt(fila, columnaCodigoEmpleado).toString());
            double totals = total();
            double total_dolar = total_Dolar();
            txtMontoGs.setText(ut.cambDecimal(totals));
            txtdolar.setText(ut.cambDecimal(total_dolar));
        }

    }

    /**
     * CARGAR MONTO copies the entered amounts and description into every checked visible row.
     * Blank amount fields become "0,00" first so cambNumero always gets text. At least one
     * currency must be greater than 0 and the description must be non-blank, or a message is shown
     * and focus moves to the missing field. Example: guaraní "50.000,00", dollar "0,00", with
     * three checked rows gives each row those texts, and the guaraní total becomes three times the
     * parsed amount.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if (txtMonto.getText().isEmpty()) {
            txtMonto.setText("0,00");
        }
        if (txtMonto_dolar.getText().isEmpty()) {
            txtMonto_dolar.setText("0,00");
        }
        double monto = ut.cambNumero(txtMonto.getText());
        double montodolar = ut.cambNumero(txtMonto_dolar.getText());
        if (monto > 0 || montodolar > 0) {
            String detalle = txtDescripcion.getText().trim();
            if (detalle.length() > 0) {
                // Runs over view rows, so rows hidden by the selection filter keep their old
                // values.
                for (int i = 0; i < tabla.getRowCount(); i++) {
                    boolean seleccionado = (boolean) tabla.getValueAt(i, columnaSeleccion);
                    if (seleccionado) {
                        tabla.setValueAt(txtDescripcion.getText(), i, columnaDescripcion);
                        tabla.setValueAt(txtMonto.getText(), i, columnaMontoGuararies);
                        tabla.setValueAt(txtMonto_dolar.getText(), i, columnaMontoDolares);
                    }
                }
                double totals = total();
                txtMontoGs.setText(ut.cambDecimal(totals));
                double totaldolar = total_Dolar();
                txtdolar.setText(ut.cambDecimal(totaldolar));
            } else {
                JOptionPane.showMessageDialog(null, "INGRESE EL DETALLE!");
                txtDescripcion.requestFocus();
            }

        } else {
            JOptionPane.showMessageDialog(null, "INGRESE EL MONTO A DESCONTAR!");
            txtMonto.requestFocus();
        }
    }//GEN-LAST:event_jButton1ActionPerformed
    /**
     * The helper used for number parsing and formatting, key filtering, and the date, time and PC
     * name stamped on saved records.
     */
    private utGen ut = new utGen();
    private javax.swing.JButton btngregaradelanto;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox checkselecionado;
    private javax.swing.JRadioButton chkNoTieneSalario;
    private javax.swing.JRadioButton chkTieneSalario;
    /**
     * Static, so the field is shared by all instances and refers to the combo built by the most
     * recently constructed dialog.
     */
    public static javax.swing.JComboBox cmbCargo;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbOrder;
    /**
     * Static like cmbCargo. It holds TipoAdelantoVO items once addItemtipo has run.
     */
    public static javax.swing.JComboBox cmbTipo;
    private javax.swing.JComboBox cmbTipoDeGasto;
    private javax.swing.JComboBox<String> cmbVentas;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JRadioButton jcheckips;
    private javax.swing.JLabel label2;
    private javax.swing.JLabel label3;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscaNombre;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMontoGs;
    private javax.swing.JTextField txtMonto_dolar;
    private javax.swing.JTextField txtRegistrosMarcados;
    private javax.swing.JTextField txtdolar;
    // End of variables declaration//GEN-END:variables

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        double monto = ut.cambNumero(txtMontoGs.getText());
        double montodolar = ut.cambNumero(txtdolar.getText());
        if (monto > 0) {
            Guardaradelanto(1, monto, columnaMontoGuararies);
        }
        if (montodolar > 0) {
            Guardaradelanto(2, montodolar, columnaMontoDolares);
        }
        checkselecionado.setSelected(false);
        cargarTabla();
        txtMontoGs.setText("0,00");
        txtdolar.setText("0,00");
        txtMonto.setText("0,00");
        txtMonto_dolar.setText("0,00");
        txtDescripcion.setText("");
        jComboBox1.setSelectedIndex(0);
    }//GEN-LAST:event_jButton2ActionPerformed

    private void txtDescripcionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtDescripcionActionPerformed
    }//GEN-LAST:event_txtDescripcionActionPerformed

    /**
     * Cancelar reloads the table, which drops typed amounts but restores marks from listado. For
     * user 111 it also clears the persisted mark of every employee and clicks BUSCAR to reload
     * again with the description label rebuilt.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        cargarTabla();
        if (usuario == 111) {
            String entregado = "UPDATE empleado SET emp_marcadoadelanto=0";
            ut2.executeSQL(entregado);
            jButton5.doClick();
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Every typed key goes through ut.soloDecimales.
     */
    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    /**
     * After each key release the text is passed back through ut.mascaraDecimal and written back to
     * the field.
     */
    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    /**
     * Enter moves along the entry chain cmbTipo, txtMonto, txtMonto_dolar, txtDescripcion, CARGAR
     * MONTO.
     */
    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto_dolar.requestFocus();

        }
        botonGen(evt);
    }//GEN-LAST:event_txtMontoKeyPressed

    /**
     * A blank field becomes "0,00". The text is then parsed and re-formatted, so a partially typed
     * value ends up in the same format that total and Guardaradelanto parse.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        if (txtMonto.getText().equals("")) {
            txtMonto.setText("0,00");
        }
        txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
    }//GEN-LAST:event_txtMontoFocusLost

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained
        txtMonto.selectAll();
    }//GEN-LAST:event_txtMontoFocusGained

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox1ItemStateChanged
    }//GEN-LAST:event_jComboBox1ItemStateChanged

    /**
     * Fills cmbTipoDeGasto with "code - description" entries for expense types that are not
     * deleted. Guardaradelanto splits these entries on " - " to recover the numeric code. A
     * non-zero codigo preselects the matching entry. For example, codigo 7 found on the third row
     * selects index 2. With codigo 0 the first entry is selected. If no rows come back,
     * setSelectedIndex(0) on the empty combo throws, and the catch shows the error message.
     */
    private void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try (Connection con = Conexion.conectar()) {
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();

            int index = 0;
            int i = 0;
            while (rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));

                if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
                    index = i;
                }
                i++;
            }
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }

    }

    private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboBox1PropertyChange
    }//GEN-LAST:event_jComboBox1PropertyChange

    private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jComboBox1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && jComboBox1.getSelectedIndex() == 1) {
        }
        botonGen(evt);
    }//GEN-LAST:event_jComboBox1KeyPressed

    private void txtMontoGsFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoGsFocusGained
        txtMontoGs.selectAll();
    }//GEN-LAST:event_txtMontoGsFocusGained

    private void txtMontoGsFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoGsFocusLost
    }//GEN-LAST:event_txtMontoGsFocusLost

    private void txtMontoGsKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoGsKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMontoGsKeyPressed

    private void txtMontoGsKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoGsKeyReleased
        txtMontoGs.setText(ut.mascaraDecimal(txtMontoGs.getText()));
    }//GEN-LAST:event_txtMontoGsKeyReleased

    private void txtMontoGsKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoGsKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoGsKeyTyped

    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoItemStateChanged
    }//GEN-LAST:event_cmbTipoDeGastoItemStateChanged

    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoFocusLost
    }//GEN-LAST:event_cmbTipoDeGastoFocusLost

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoActionPerformed
    }//GEN-LAST:event_cmbTipoDeGastoActionPerformed

    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoDeGastoKeyPressed

    /**
     * Double-click opens FormModificarDatosAdelanto preloaded through its static fields with the
     * row's code, amounts and description. A blank description is replaced by the same
     * EMPRESA/CARGO label that BUSCAR builds. After the modal closes, the edited values are copied
     * back only when its static actualizar flag is 1. Totals are recomputed on every click,
     * including single clicks.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            String guarani = "";
            String dolar = "";
            String detalleadelanto = "";
            // These reads use the view row index, which tabla.getValueAt expects, so they stay
            // correct while the table is sorted or filtered.
            String cod = tabla.getValueAt(tabla.getSelectedRow(), columnaCodigoEmpleado).toString();
            String montogs = tabla.getValueAt(tabla.getSelectedRow(), columnaMontoGuararies).toString();
            String montousd = tabla.getValueAt(tabla.getSelectedRow(), columnaMontoDolares).toString();
            String detalle = tabla.getValueAt(tabla.getSelectedRow(), columnaDescripcion).toString();
            FormModificarDatosAdelanto abn = new FormModificarDatosAdelanto(this, true);
            abn.Login(usuario, true, null);
            FormModificarDatosAdelanto.txtempleado.setText(cod);
            FormModificarDatosAdelanto.txtmontogs.setText(montogs);
            FormModificarDatosAdelanto.txtmontousd.setText(montousd);
            if (detalle.equals("")) {
                String etiqueta = "EMPRESA :" + ut.trim(cmbDeposito.getSelectedItem().toString()).toUpperCase() + " CARGO : " + ut.trim(cmbCargo.getSelectedItem().toString()).toUpperCase();
                FormModificarDatosAdelanto.txtdetalle.setText(etiqueta);
            } else {
                FormModificarDatosAdelanto.txtdetalle.setText(detalle);
            }

            abn.show();
            if (FormModificarDatosAdelanto.actualizar == 1) {
                guarani = FormModificarDatosAdelanto.txtmontogs.getText();
                dolar = FormModificarDatosAdelanto.txtmontousd.getText();
                detalleadelanto = FormModificarDatosAdelanto.txtdetalle.getText();
                tabla.setValueAt(detalleadelanto, tabla.getSelectedRow(), columnaDescripcion);
                tabla.setValueAt(guarani, tabla.getSelectedRow(), columnaMontoGuararies);
                tabla.setValueAt(dolar, tabla.getSelectedRow(), columnaMontoDolares);
            }
        }
        double totals = total();
        double totadolar = total_Dolar();
        txtMontoGs.setText(ut.cambDecimal(totals));
        txtdolar.setText(ut.cambDecimal(totadolar));
    }//GEN-LAST:event_tablaMouseClicked

    private void cmbCargoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbCargoItemStateChanged
    }//GEN-LAST:event_cmbCargoItemStateChanged

    private void cmbCargoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbCargoFocusGained

    }//GEN-LAST:event_cmbCargoFocusGained

    private void cmbCargoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbCargoFocusLost
    }//GEN-LAST:event_cmbCargoFocusLost

    private void cmbCargoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbCargoMouseClicked
    }//GEN-LAST:event_cmbCargoMouseClicked

    private void cmbCargoMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbCargoMouseEntered
    }//GEN-LAST:event_cmbCargoMouseEntered

    private void cmbCargoMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbCargoMousePressed
    }//GEN-LAST:event_cmbCargoMousePressed

    private void cmbCargoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCargoActionPerformed
    }//GEN-LAST:event_cmbCargoActionPerformed

    private void cmbCargoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCargoKeyPressed

    }//GEN-LAST:event_cmbCargoKeyPressed

    /**
     * Item events fire on both selection and deselection, so each change of radio button reloads
     * from here once per event.
     */
    private void chkNoTieneSalarioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_chkNoTieneSalarioItemStateChanged
        cargarTabla();
    }//GEN-LAST:event_chkNoTieneSalarioItemStateChanged

    private void chkTieneSalarioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_chkTieneSalarioItemStateChanged
        cargarTabla();
    }//GEN-LAST:event_chkTieneSalarioItemStateChanged

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void jRadioButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButton1ActionPerformed
        cargarTabla();
    }//GEN-LAST:event_jRadioButton1ActionPerformed

    /**
     * BUSCAR reloads with the current filters and fills the description with the selected company
     * and cargo. That label is reused as the default detail when an amount is loaded.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        cargarTabla();
        String etiqueta = "EMPRESA :" + ut.trim(cmbDeposito.getSelectedItem().toString()).toUpperCase() + " CARGO : " + ut.trim(cmbCargo.getSelectedItem().toString()).toUpperCase();
        txtDescripcion.setText(etiqueta);
    }//GEN-LAST:event_jButton5ActionPerformed

    private void cmbTipoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoActionPerformed
    }//GEN-LAST:event_cmbTipoActionPerformed

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
    }//GEN-LAST:event_cmbTipoKeyPressed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescripcionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButton1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDescripcionKeyPressed

    private void cmbOrderKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbOrderKeyPressed
    }//GEN-LAST:event_cmbOrderKeyPressed

    /**
     * JTable fires property changes for several properties, including when a cell editor starts
     * and stops, so a checkbox click can reach here more than once. Both branches are repeatable:
     * totalPagar re-syncs listado from the table, and actualizarmarcados writes the row's current
     * state.
     */
    private void tablaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablaPropertyChange
        // el usuario 111 guarda las marcas en empleado.emp_marcadoadelanto
        if (usuario != 111) {
            totalPagar();
        } else {
            actualizarmarcados();
        }
    }//GEN-LAST:event_tablaPropertyChange

    private void txtBuscaNombreKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscaNombreKeyPressed
    }//GEN-LAST:event_txtBuscaNombreKeyPressed

    /**
     * Each key release re-queries the database with the name filter. Typed amounts are lost
     * because rows come back blank; marks survive through listado for users other than 111. The
     * totals are zeroed to match.
     */
    private void txtBuscaNombreKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscaNombreKeyReleased
        cargarTabla();
        txtMontoGs.setText("0,00");
        txtdolar.setText("0,00");
    }//GEN-LAST:event_txtBuscaNombreKeyReleased

    /**
     * After the modal type editor closes, cmbTipo is rebuilt so added or changed types appear at
     * once.
     */
    private void btngregaradelantoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btngregaradelantoActionPerformed
        AdmTipoAdelanto a = new AdmTipoAdelanto(null, true);
        a.show();
        addItemtipo();
    }//GEN-LAST:event_btngregaradelantoActionPerformed

    private void txtdolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtdolarFocusGained
    }//GEN-LAST:event_txtdolarFocusGained

    private void txtdolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtdolarFocusLost
    }//GEN-LAST:event_txtdolarFocusLost

    private void txtdolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtdolarKeyPressed
    }//GEN-LAST:event_txtdolarKeyPressed

    private void txtdolarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtdolarKeyReleased
        txtdolar.setText(ut.mascaraDecimal(txtdolar.getText()));
    }//GEN-LAST:event_txtdolarKeyReleased

    private void txtdolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtdolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtdolarKeyTyped

    private void txtMonto_dolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMonto_dolarFocusGained
        txtMonto_dolar.selectAll();
    }//GEN-LAST:event_txtMonto_dolarFocusGained

    private void txtMonto_dolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMonto_dolarFocusLost
        if (txtMonto_dolar.getText().equals("")) {
            txtMonto_dolar.setText("0,00");
        }
        txtMonto_dolar.setText(ut.cambDecimal(ut.cambNumero(txtMonto_dolar.getText())));
    }//GEN-LAST:event_txtMonto_dolarFocusLost

    private void txtMonto_dolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto_dolarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMonto_dolarKeyPressed

    private void txtMonto_dolarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto_dolarKeyReleased
        txtMonto_dolar.setText(ut.mascaraDecimal(txtMonto_dolar.getText()));
    }//GEN-LAST:event_txtMonto_dolarKeyReleased

    private void txtMonto_dolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto_dolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMonto_dolarKeyTyped

    /**
     * For users other than 111, the view is filtered in memory to rows whose selection cell
     * matches "true", or to all rows with "". User 111 reloads through BUSCAR instead, and
     * cargarTabla then adds the emp_marcadoadelanto=1 condition.
     */
    private void checkselecionadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkselecionadoActionPerformed
        if (usuario != 111) {
            if (checkselecionado.isSelected()) {
                filtrar("true");
            } else {
                filtrar("");
            }
        } else {
            jButton5.doClick();
        }
    }//GEN-LAST:event_checkselecionadoActionPerformed

    private void jcheckipsItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jcheckipsItemStateChanged
        cargarTabla();
    }//GEN-LAST:event_jcheckipsItemStateChanged

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch for the dialog. Login is never called, so usuario stays 0, and
            // closing the window ends the JVM.
            public void run() {
                GeneradorDescuentoAdelanto dialog = new GeneradorDescuentoAdelanto(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                }
                );
                dialog.setVisible(
                        true);
            }
        }
        );
    }
    /**
     * The table model. SELECCIONAR is the only editable column. The MONEDA column is always filled
     * with "" and is hidden by tabPopular.
     */
    DefaultTableModel modelo = new DefaultTableModel(
            new Object[][]{},
            new String[]{
                "CODIGO", "NOMBRE", "CEDULA", "CARGO",
                "ADELANTO", "CUENTA", "VENTAS DEL MES", "MONEDA", "MONTO GUARANIES", "MONTO DOLARES", "DESCRIPCION", "SELECCIONAR"
            }) {
        // Per-column classes. Boolean makes JTable draw the selection column as a checkbox, and
        // Integer sorts the code and monthly-sales columns numerically.
        Class[] types = new Class[]{
            java.lang.Integer.class, java.lang.String.class, java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class, java.lang.Integer.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, Boolean.class
        };

        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            if (column == columnaSeleccion) {
                return true;
            }
            return false;
        }
    };
    /**
     * Assigned in tabPopular and used by filtrar. It is null until tabPopular runs.
     */
    TableRowSorter<DefaultTableModel> sorter;

    /**
     * Attaches modelo to the table, sets column widths, and hides MONEDA by forcing its width to
     * zero. setAutoCreateRowSorter installs a sorter that is replaced right away by the explicit
     * one kept in sorter, so that filtrar can set its row filter.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        tabla.getColumnModel().getColumn(columnaCodigoEmpleado).setPreferredWidth(30);
        tabla.getColumnModel().getColumn(columnaEmpleado).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(columnaCedula).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(columnaCargo).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(columnaMontoGuararies).setPreferredWidth(105);
        tabla.getColumnModel().getColumn(columnaMontoDolares).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(columnaMoneda).setMaxWidth(0);
        tabla.getColumnModel().getColumn(columnaMoneda).setMinWidth(0);
        tabla.getTableHeader().getColumnModel().getColumn(columnaMoneda).setMaxWidth(0);
        tabla.getTableHeader().getColumnModel().getColumn(columnaMoneda).setMinWidth(0);
        //Sorter autoordenacion
        tabla.setAutoCreateRowSorter(true);
        sorter = new TableRowSorter<>(modelo);
        tabla.setRowSorter(sorter);
    }

    private void botonGen(KeyEvent evt) {
    }

    /**
     * Rebuilds modelo from a single query. The base query joins monthly sales, monthly advances
     * and an account balance per cédula, then appends the company, cargo, salary/IPS, mark, name,
     * sales and order conditions from the current controls. Rows are cleared from the last index
     * down. After loading, users other than 111 get the checkmarks in listado re-applied, and the
     * row count goes to jTextField1.
     */
    private void cargarTabla() {
        boolean marcado = false;
        try {
            for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
                modelo.removeRow(i);
            }
            DB.conecta();
            // The saldo subquery sums unpaid, non-liquidated instalments from a fixed start date
            // up to today as total minus amount delivered. Amounts with venc_moneda 2 are scaled
            // by a fixed factor. It groups by client cédula and joins on the trimmed, upper-cased
            // employee cédula.
            String sql = "SELECT (empleado.emp_nro) AS codigoempleado, trim(emp_nombre) || ' ' || trim(emp_apelli) as nombre, \n"
                    + "trim(emp_numced) as cedula, trim(emp_cargo) as cargo, emp_marcadoadelanto,  COALESCE(vm.ventas_del_mes,0) ventas_del_mes,COALESCE(ad.adelanto_mes,0) adelanto_mes,saldo\n"
                    + " FROM empleado\n"
                    + "left join ventas_del_mes vm on vm.emp_nro=empleado.emp_nro\n"
                    + "  left join adelanto_mes ad on ad.emp_nro=empleado.emp_nro "
                    + "left join (select   sum(vcta_totcuota * (case when venc_moneda=2 then 6900 else 1 end)) - sum(vcta_entrega * (case when venc_moneda=2 then 6900 else 1 end)) as saldo,\n"
                    + " max(trim(vcta_cliente))vcta_cliente, max(venc_nro)\n"
                    + " from vencuota \n"
                    + " left join ventacre on vcta_nrocredito = venc_nro \n"
                    + " inner join empleado on vcta_cliente = emp_numced\n"
                    + " where vcta_pagado = 0  AND to_date(vcta_fechavenci, 'dd/MM/yyyy') \n"
                    + "BETWEEN to_date('01/01/2015', 'dd/MM/yyyy') AND CURRENT_DATE\n"
                    + " and vcta_liquidado = 0 and venc_borrado = 0 \n"
                    + " and vcta_borrado = 0 and venc_cancelado=0\n"
                    + " group by vcta_cliente order by saldo desc\n"
                    + ")con_cuenta on trim(UPPER(emp_numced))=trim(UPPER(con_cuenta.vcta_cliente))\n"
                    + "where emp_borrado = 0 and empleado.emp_nro<>1 ";
            if (cmbDeposito.getSelectedIndex() > 0) {
                String depo[] = cmbDeposito.getSelectedItem().toString().split(" - ");
                sql += " and emp_empresa = '" + depo[0] + "'";
            }
            // Compares with the cargo text in trimmed upper case, the same form cargarCombo loads,
            // with quotes doubled.
            if (cmbCargo.getSelectedIndex() > 0) {
                sql += " and upper(trim(emp_cargo)) = '" + ut.trim(cmbCargo.getSelectedItem().toString()).toUpperCase().replace("'", "''") + "'";
            }
            if (chkTieneSalario.isSelected()) {
                sql += " and emp_sueldo > 0";
            } else if (chkNoTieneSalario.isSelected()) {
                sql += " and emp_sueldo < 1";
            } else if (jcheckips.isSelected()) {
                sql += " and emp_ips =1";
            }
            if (usuario == 111 && checkselecionado.isSelected()) {
                sql += " and emp_marcadoadelanto=1";
            }
            /**
             * FILTRO POR NOMBRE
             */
            if (txtBuscaNombre.getText().trim().length() > 0) {
                String[] detalles = txtBuscaNombre.getText().trim().toUpperCase().split(" ");
                for (String s : detalles) {
                    String filtro = s.toUpperCase().replace("'", "''");
                    sql += " and (";
                    sql += " upper(trim(emp_nombre)||' '||trim(emp_apelli)) ilike '%" + filtro + "%' or ";
                    sql += " upper(emp_numced) ilike '%" + filtro + "%' or ";
                    sql += " (empleado.emp_nro::text) ilike '%" + filtro + "%' ";
                    sql += " )";
                }
            }
            if (cmbVentas.getSelectedIndex() > 0) {
                if (cmbVentas.getSelectedIndex() == 1) {
                    sql += " and COALESCE(vm.ventas_del_mes,0) > 0";
                } else if (cmbVentas.getSelectedIndex() == 2) {
                    sql += " and COALESCE(vm.ventas_del_mes,0) <= 0";
                }
            }
            if (cmbOrder.getSelectedIndex() == 0) {
                sql += " ORDER BY emp_nombre";
            } else if (cmbOrder.getSelectedIndex() == 1) {
                sql += " ORDER BY emp_apelli";
            } else if (cmbOrder.getSelectedIndex() == 2) {
                sql += " ORDER BY emp_empresa";
            } else if (cmbOrder.getSelectedIndex() == 3) {
                sql += " ORDER BY empleado.emp_nro";
            } else if (cmbOrder.getSelectedIndex() == 4) {
                sql += " ORDER BY COALESCE(vm.ventas_del_mes,0)";
            }
            System.out.println("sql : " + sql);
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // Only user 111 loads the persisted mark. Everyone else starts unchecked here and
                // gets marks back from listado below.
                int marcar = 0;
                if (usuario == 111) {
                    marcar = DB.resultset.getInt("emp_marcadoadelanto");
                }
                if (marcar == 0) {
                    marcado = false;
                } else {
                    marcado = true;
                }
                // The advance and balance columns are read as int and then formatted, so any
                // fractional part from the query is dropped. The four empty strings fill MONEDA,
                // both amounts and DESCRIPCION.
                Object[] dat = {DB.resultset.getInt("codigoempleado"), DB.resultset.getString("nombre"),
                    DB.resultset.getString("cedula"), DB.resultset.getString("cargo"),
                    ut.cambDecimal(DB.resultset.getInt("adelanto_mes")), ut.cambDecimal(DB.resultset.getInt("saldo")), DB.resultset.getInt("ventas_del_mes"), "", "", "", "", marcado};
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al cargar empleados! " + e);
        } finally {
            DB.desconecta();
        }
        if (usuario != 111) {
            // Matches codes as trimmed strings. The setValueAt calls go through the table, not a
            // cell editor, so they do not fire the editor property changes behind
            // tablaPropertyChange.
            for (String[] listado1 : listado) {
                System.out.println("listado : "+listado1[0]);
                for (int s = 0; s < tabla.getRowCount(); s++) {
                    System.out.println("tabla : "+tabla.getValueAt(s, columnaCodigoEmpleado).toString());
                    if (ut.trim(tabla.getValueAt(s, columnaCodigoEmpleado).toString()).equals(ut.trim(listado1[0]))) {
                        tabla.setValueAt(true, s, columnaSeleccion);
                    }
                }
            }
        }
        jTextField1.setText(tabla.getRowCount() + "");
    }

    /**
     * Filters the selection column with a regex find on each cell's text, so "true" keeps only
     * checked rows and "" keeps all. Any exception from the filter is swallowed.
     */
    private void filtrar(String seleccion) {
        try {
            sorter.setRowFilter(RowFilter.regexFilter(seleccion, columnaSeleccion));
        } catch (Exception e) {
        }
    }
    /**
     * User code set by Login. The value 111 switches marks to database persistence and changes the
     * Cancelar and SELECCIONADOS behaviour.
     */
    public int usuario = 0;
    private AdelantoVO adelanto = new AdelantoVO();
    private GastoVO gasto = new GastoVO();
    private Detalle_GastoVO detallegasto = new Detalle_GastoVO();
    /**
     * Static list of {employee code, "true"} pairs for checked rows, with at most one entry per
     * code. The constructor replaces it and a successful save empties it.
     */
    public static List<String[]> listado;

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Sums the parsed guaraní amount of checked view rows and skips blank cells, so rows hidden by
     * a filter do not count. Example: checked rows parsing to 100000 and 50000, plus an unchecked
     * 30000, give 150000.
     */
    private double total() {
        double total = 0;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            if (tabla.getValueAt(i, columnaMontoGuararies).toString().length() > 0) {
                double monto = ut.cambNumero(tabla.getValueAt(i, columnaMontoGuararies).toString());
                boolean seleccionado = (boolean) tabla.getValueAt(i, columnaSeleccion);
                if (seleccionado) {
                    total += monto;
                }
            }
        }
        return total;
    }

    /**
     * The same summation as total, over the dollar column.
     */
    private double total_Dolar() {
        double total = 0;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            if (tabla.getValueAt(i, columnaMontoDolares).toString().length() > 0) {
                double monto = ut.cambNumero(tabla.getValueAt(i, columnaMontoDolares).toString());
                boolean seleccionado = (boolean) tabla.getValueAt(i, columnaSeleccion);
                if (seleccionado) {
                    total += monto;
                }
            }
        }
        return total;
    }
    private void cargarCombo() {
        DB.conecta();
        /**
         * CARGO
         */
        try {
            cmbCargo.removeAllItems();
            String sql = "SELECT upper(trim(emp_cargo)) AS cargo "
                    + "FROM empleado "
                    + " WHERE emp_borrado=0 and upper(trim(emp_cargo)) <> '1' "
                    + "GROUP BY upper(trim(emp_cargo)) "
                    + "ORDER BY upper(trim(emp_cargo))";
            System.out.println("sql : " + sql);
            DB.executeSQLQuery(sql);
            cmbCargo.addItem("TODOS");
            while (DB.resultset.next()) {
                cmbCargo.addItem(DB.resultset.getString("cargo"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void addItemDeposito(int cod) {
        cmbDeposito.removeAllItems();
        cmbDeposito.addItem("TODOS");
        String sql = "select dep_nro,trim(dep_descripcion)dep_descripcion,trim(dep_encargado)dep_encargado, trim(dep_telefono)dep_telefono,trim(dep_direccion)dep_direccion from deposito where dep_borrado=0";
        if (cod > 0) {

            List<DepositoVO> lista = DAODeposito.lisdepoSQL(sql);
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbDeposito.setSelectedIndex(index);
        } else {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL(sql);
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }

    /**
     * Fills the shared detallegasto field for one employee's detail line. Guardaradelanto inserts
     * it right after each call, so the object is reused from row to row.
     */
    private void cargadetalle(Connection con, String empnro, int moneda, double monto, String detalle, int codgasto) throws Exception {
        detallegasto.setDg_empleado(Integer.parseInt(empnro));
        detallegasto.setDg_moneda(moneda);
        detallegasto.setDg_monto(monto);
        detallegasto.setDg_descripcion(detalle);
        detallegasto.setDg_gasto(codgasto);
    }

    /**
     * Fills the shared adelanto field. Its code is one above DAOAdelanto.ultCodigo read on the
     * caller's connection. The company code is fixed at 1, the receipt number at 0, and the type
     * is stored as the cmbTipo index rather than the TipoAdelantoVO code. The motive combines the
     * type text with the employee name.
     */
    private void cargaAdelanto(Connection con, String empnro, String empnombre, String cedula, int moneda, double monto, String detalle, int codgasto) throws Exception {
        adelanto.setCodigo(DAOAdelanto.ultCodigo(con) + 1);
        adelanto.setAd_empleado(new EmpleadoVO());
        adelanto.getAd_empleado().setCodigo(Integer.parseInt(empnro));
        adelanto.setAd_fecha(ut.fechaActual());
        adelanto.setAd_monto(monto);
        adelanto.setAd_nrorecibo(0);
        adelanto.setAd_observacion(detalle);
        adelanto.setAd_usuario(usuario);
        adelanto.setAd_hora(ut.getHora());
        adelanto.setAd_pc(ut.nombrePC());
        adelanto.setAd_moneda(moneda);
        adelanto.setAd_motivo(cmbTipo.getSelectedItem().toString() + " - " + empnombre);
        adelanto.setAd_deposito(new DepositoVO());
        adelanto.getAd_deposito().setCodigo(1);
        adelanto.setAd_tipoadelanto(cmbTipo.getSelectedIndex());
        adelanto.setAd_codgasto(codgasto);
    }

    private void cargaGasto(String empnro, String empnombre, String cedula, int moneda, double monto, String detalle) {
        gasto = new GastoVO();
        gasto.setCodigo(DAOGasto.ultimoCod() + 1);
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(ut.fechaActual());
        gasto.setMonto(monto);
        gasto.setMoneda(moneda);
        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo(cmbTipo.getSelectedItem().toString() + " - " + empnombre);
        gasto.setG_deposito(1);
        String[] gas = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
        int t_gasto = Integer.parseInt(gas[0]);
        gasto.setG_tipgasto(t_gasto);
        gasto.setValor(monto);
        gasto.setG_codigoadelanto(adelanto.getCodigo());
        gasto.setIngresarencaja(jComboBox1.getSelectedIndex());

    }

    /**
     * Shows the totals panel hidden in initComponents. Setting the guaraní field to its own text
     * leaves its value unchanged.
     */
    private void verPanelgasto() {
        jPanel5.setVisible(true);
        label2.setVisible(true);
        txtMontoGs.setVisible(true);
        txtMontoGs.setText(txtMontoGs.getText());
    }

    /**
     * Brings listado in line with the checkboxes of visible rows: checked codes are added
     * (duplicates skipped) and unchecked codes removed. Rows hidden by a filter keep their current
     * entries.
     */
    private void totalPagar() {
        if (tabla.getRowCount() > 0) {
            for (int s = 0; s < tabla.getRowCount(); s++) {
                boolean estado = (boolean) tabla.getValueAt(s, columnaSeleccion);
                String valorFila = tabla.getValueAt(s, columnaCodigoEmpleado).toString();
                if (estado) {
                    String datRow[] = {valorFila, tabla.getValueAt(s, columnaSeleccion).toString()};
                    agregarALaLista(datRow);
                } else {
                    eliminarDeLista(valorFila);
                }
            }
        }
    }

    /**
     * Removes the first entry with this code, if there is one, and always refreshes the
     * marked-records counter from the list size.
     */
    private void eliminarDeLista(String s) {
        for (int i = 0; i < listado.size(); i++) {
            if (listado.get(i)[0].equals(s)) {
                System.err.println("elimine de la lista= " + s);
                listado.remove(i);
                break;
            }
        }
        txtRegistrosMarcados.setText(listado.size() + "");
    }

    /**
     * Adds the pair only when its code is not already listed, so repeated F1 presses or property
     * changes do not inflate the count.
     */
    private void agregarALaLista(String[] datRow) {
        boolean existe = false;
        for (int i = 0; i < listado.size(); i++) {
            if (listado.get(i)[0].equals(datRow[0])) {
                existe = true;
                break;
            }
        }
        if (!existe) {
            System.out.println("agg a la lista= " + datRow[0]);
            listado.add(datRow);
        }
        txtRegistrosMarcados.setText(listado.size() + "");
    }

    /**
     * Prints the receipt for the given gasto code through ReportRecAdelanto.
     */
    private void imprimir(int codgasto) {
        ReportRecAdelanto generar = new ReportRecAdelanto();
        generar.generargastosdetalle(codgasto);
    }

    /**
     * Saves one currency in a single CadConexion transaction. It reserves the next gasto code,
     * then for each checked row with a positive amount in col it inserts a detail line and, unless
     * the cmbTipo index is 2 or the type code is 5, an adelanto record. Finally it inserts the
     * gasto for the whole total. Any exception rolls everything back. Only after a commit are
     * listado emptied, a confirmation shown and the receipt printed.
     */
    private void Guardaradelanto(int moneda, double total, int col) {
        int sw = 0;
        int codigogasto = 0;
        boolean hecho = false;
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            // The gasto code is read before any detail insert because every detail line and
            // adelanto created in the loop references it.
            codigogasto = DAOGasto.ultimoCod(con) + 1;
            String nombres = "";
            for (int i = 0; i < tabla.getRowCount(); i++) {
                boolean seleccionado = (boolean) tabla.getValueAt(i, columnaSeleccion);
                if (seleccionado) {
                    sw = 1;
                    String empnro = tabla.getValueAt(i, columnaCodigoEmpleado).toString();
                    String empnombre = tabla.getValueAt(i, columnaEmpleado).toString();
                    String cedula = tabla.getValueAt(i, columnaCedula).toString();
                    // col selects the guaraní or dollar amount column, so the same loop serves
                    // both currencies. Rows whose amount parses to 0 or less get no records.
                    String monto = tabla.getValueAt(i, col).toString();
                    double monto1 = ut.cambNumero(monto);
                    String detalle = tabla.getValueAt(i, columnaDescripcion).toString();
                    if (monto1 > 0) {
                        cargadetalle(con, empnro, moneda, monto1, detalle, codigogasto);
                        DAODetalle_gasto.altadetallegasto(con, detallegasto);
                        // The names are joined with " -- " for the gasto motive. When an adelanto
                        // is created its number is appended, for example "ANA ADELANTO NRO: <code>
                        // -- LUIS ADELANTO NRO: <code>".
                        if (cmbTipo.getSelectedIndex() == 2) {
                            if (nombres.length() == 0) {
                                nombres = empnombre;
                            } else {
                                nombres += " -- " + empnombre;
                            }
                        } else {
                            TipoAdelantoVO tipoadelanto = (TipoAdelantoVO) cmbTipo.getSelectedItem();
                            if (tipoadelanto.getCodigo() != 5) {
                                cargaAdelanto(con, empnro, empnombre, cedula, moneda, monto1, detalle, codigogasto);
                                DAOAdelanto.altaAdelanto(con, adelanto);
                                if (nombres.length() == 0) {
                                    nombres = empnombre + " ADELANTO NRO: " + adelanto.getCodigo();
                                } else {
                                    nombres += " -- " + empnombre + " ADELANTO NRO: " + adelanto.getCodigo();
                                }
                            } else {
                                if (nombres.length() == 0) {
                                    nombres = empnombre;
                                } else {
                                    nombres += " -- " + empnombre;
                                }
                            }
                        }
                    }
                }
            }
            // A new local GastoVO is built here. Its amount is the total passed in from the totals
            // field, not a sum of the rows inserted above.
            GastoVO gasto = new GastoVO();
            gasto.setCodigo(codigogasto);
            gasto.setCaja(ut.nombrePC());
            gasto.setFecha(ut.fechaActual());
            gasto.setMonto(total);
            gasto.setMoneda(moneda);
            gasto.setUsuario(usuario);
            gasto.setFechacarga(ut.fechaActual());
            gasto.setMotivo(cmbTipo.getSelectedItem().toString() + " - " + nombres + " " + txtDescripcion.getText());
            gasto.setG_deposito(1);
            // Falls back to expense type 1 when cmbTipoDeGasto has no items. Otherwise the code is
            // the part before " - ".
            int t_gasto = 1;
            if (cmbTipoDeGasto.getItemCount() > 0) {
                String t[] = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
                t_gasto = Integer.parseInt(t[0]);
            }
            gasto.setG_tipgasto(t_gasto);
            gasto.setValor(total);
            gasto.setIngresarencaja(jComboBox1.getSelectedIndex());
            gasto.setG_tipo_adelanto(new TipoAdelantoVO());
            gasto.setG_tipo_adelanto((TipoAdelantoVO) cmbTipo.getSelectedItem());
            DAOGasto.alta(con, gasto);
            // For user 111, the persisted marks of every employee are cleared inside the same
            // transaction, so they are reset only if the save commits.
            if (usuario == 111) {
                updatemarcado(con);
            }
            CadConexion.commit();
            hecho = true;

        } catch (Exception e) {
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACIÓN!!");
        } finally {
            // The connection is closed before the dialogs and report. The finally runs on failure
            // too, but only a committed save reaches the success branch.
            CadConexion.close();
            if (hecho) {
                listado = new ArrayList<>();
                Icon icono = new ImageIcon(getClass().getResource("/graficos/Accept.png"));
                JOptionPane.showMessageDialog(null, "Guardado con Exito..!", "Mensaje", JOptionPane.INFORMATION_MESSAGE, icono);
                imprimir(codigogasto);
            }
        }
    }

    /**
     * User-111 counterpart of totalPagar. It writes the selected row's checkbox state to
     * emp_marcadoadelanto for that employee, then counts checked visible rows into the
     * marked-records field. Without a selected row nothing is written, but the count is still
     * refreshed.
     */
    private void actualizarmarcados() {
        // Verificar si hay filas seleccionadas
        if (tabla.getSelectedRow() != -1 && modelo.getRowCount() > 0) {
            String id_pro = tabla.getValueAt(tabla.getSelectedRow(), columnaCodigoEmpleado).toString().trim();
            boolean estado = (boolean) tabla.getValueAt(tabla.getSelectedRow(), columnaSeleccion);
            if (estado) {
                String entregado = "UPDATE empleado SET emp_marcadoadelanto=1 WHERE emp_nro=" + id_pro;
                ut2.executeSQL(entregado);
            } else {
                String entregado = "UPDATE empleado SET emp_marcadoadelanto=0 WHERE emp_nro=" + id_pro;
                ut2.executeSQL(entregado);
                tabla.setValueAt(false, tabla.getSelectedRow(), columnaSeleccion);
            }
        } else {
            // La tabla está vacía o no hay filas seleccionadas
            System.out.println("No hay filas seleccionadas o la tabla está vacía.");
        }
        int contador = 0;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            boolean seleccionado = (boolean) tabla.getValueAt(i, columnaSeleccion);
            if (seleccionado) {
                contador++;
            }
        }
        txtRegistrosMarcados.setText("" + contador);
    }

    /**
     * Clears the mark of every employee on the caller's connection without committing.
     * Guardaradelanto commits or rolls it back together with the rest of the save.
     */
    public static void updatemarcado(Connection con) throws Exception {
        String update = "UPDATE empleado SET emp_marcadoadelanto=0;";
        PreparedStatement ps = con.prepareStatement(update);
        ps.executeUpdate();
        ps.close();
    }
    /**
     * The helper whose executeSQL runs the mark updates issued outside a transaction by Cancelar
     * and actualizarmarcados.
     */
    private utLib ut2 = new utLib();
}
