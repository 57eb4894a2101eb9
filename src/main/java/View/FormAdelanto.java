/*
 * A Swing dialog for recording advances paid to employees, as salary or commission advances, with
 * screens to create, edit, void and reprint them. Opening the window runs inicializar, which
 * clears the fields and shows the next advance number; an employee is chosen by typing a code or
 * through the F6 search, and busEmpleado fills the name, the ID number kept in cedula, and shows
 * the expense-type controls for commissioned employees. Saving runs completo, then cargaAdelanto
 * and a DAO insert or update, plus an optional pending credit and an expense or cash-movement
 * record. The operacion field (1 new, 2 edit) and the loaded adelanto are shared by saving,
 * printing and voiding, so the order of these calls matters.
 */
package View;

import Controler.DAOAdelanto;
import Controler.DAOAnulacion;
import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOGasto;
import Controler.DAOIngresoEgreso;
import Controler.DAOInideucliente;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.AdelantoVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepositoVO;
import Model.EmpleadoVO;
import Model.GastoVO;
import Model.InideuclienteVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceEmpleado;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.ReportRecAdelanto;
import Util.utGen;
import Util.utLib;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Besides its own buttons, the dialog is driven by callbacks from the implemented interfaces:
 * Login supplies the user, recCodigo an employee code, and numOperaciones an advance number to
 * load for editing.
 */
public class FormAdelanto extends JDialog implements InterfaceSeguridad, InterfaceEmpleado, InterfaceOperacion {

    private utLib ut = new utLib();
    private AdelantoVO adelanto;
    /**
     * Mode flag read by cargaAdelanto and grabaAde: 1 inserts a new advance, 2 updates the one
     * whose number is in txtNumero. btnModificar and numOperaciones set it to 2; inicializar sets
     * it back to 1.
     */
    private int operacion = 1;
    /**
     * Default user code, kept until Login replaces it; it is stored on every advance, expense,
     * credit and debt row this form writes.
     */
    private int usuario = 1989;
    /**
     * Both configuration objects are read once, when the dialog is built, so changes to them in
     * the database after that are not seen by this instance.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private ParametroVO par = DAOParametro.busca();
    private EmpleadoVO empleado;
    /**
     * Filled only by cargaGasto, on the commission-employee path of grabaAde.
     */
    private GastoVO gasto = null;
    private utGen uts = new utGen();

    /**
     * inicializar is not called here; it runs from the windowOpened handler. carTipogasto(0) fills
     * the expense-type combo and leaves its first entry selected.
     */
    public FormAdelanto(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        carTipogasto(0);
    }

    private void initComponents() {
        jLabel3 = new JLabel();
        txtRecibo = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel4 = new JLabel();
        jLabel6 = new JLabel();
        txtNumero = new JTextField();
        txtCodemp = new JTextField();
        btnBuscar = new JButton();
        txtNomempleado = new JTextField();
        txtFecha = new JFormattedTextField();
        txtMonto = new JTextField();
        btnGuardar = new JButton();
        btnModificar = new JButton();
        btnAnular = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
        btnImprimir = new JButton();
        btnBus = new JButton();
        jLabel7 = new JLabel();
        cmbMoneda = new JComboBox<>();
        labelGasto = new JLabel();
        cmbTipogasto = new JComboBox<>();
        checkPendiente = new JCheckBox();
        // Date picker for the due date of the pending credit written by cargaVentacre; it starts
        // at today's date and inicializar does not reset it.
        txtVencimiento = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel5 = new JLabel();
        cmbTipo = new JComboBox<>();
        jLabel8 = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtObservacion = new JTextArea();
        jcgasto = new JCheckBox();

        jLabel3.setFont(new Font("Tahoma", 1, 12));
        jLabel3.setText("RECIBO NRO.:");

        txtRecibo.setHorizontalAlignment(SwingConstants.CENTER);
        // The receipt number must stay numeric because cargaAdelanto parses it with
        // Integer.parseInt; the key filter and the focus-lost handler restore "0" when it is left
        // empty.
        txtRecibo.setText("0");
        txtRecibo.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtReciboFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                txtReciboFocusLost(evt);
            }
        });
        txtRecibo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtReciboKeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                txtReciboKeyTyped(evt);
            }
        });

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ADELANTOS");
        // Each time the dialog regains focus, for example after a modal search or message dialog
        // closes, the cursor returns to the receipt field.
        addWindowFocusListener(new WindowFocusListener() {
            @Override
            public void windowGainedFocus(WindowEvent evt) {
                formWindowGainedFocus(evt);
            }

            @Override
            public void windowLostFocus(WindowEvent evt) {
            }
        });
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Tahoma", 1, 12));
        jLabel1.setText("OBSERVACIÓN:");
        getContentPane().add(jLabel1, new AbsoluteConstraints(10, 212, -1, 30));

        jLabel2.setFont(new Font("Tahoma", 1, 12));
        jLabel2.setText("NÚMERO:");
        getContentPane().add(jLabel2, new AbsoluteConstraints(10, 30, -1, 30));

        jLabel4.setFont(new Font("Tahoma", 1, 12));
        jLabel4.setText("A FAVOR DE:");
        getContentPane().add(jLabel4, new AbsoluteConstraints(10, 76, -1, 30));

        jLabel6.setFont(new Font("Tahoma", 1, 12));
        jLabel6.setText("MONTO:");
        getContentPane().add(jLabel6, new AbsoluteConstraints(10, 167, 78, 30));

        // Read-only while creating, because the number is recomputed at save time; btnModificar
        // makes it editable so an existing number can be typed and loaded with Enter.
        txtNumero.setEditable(false);
        txtNumero.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtNumeroFocusGained(evt);
            }
        });
        txtNumero.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtNumeroKeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                txtNumeroKeyTyped(evt);
            }
        });
        getContentPane().add(txtNumero, new AbsoluteConstraints(110, 31, 120, 30));

        txtCodemp.setHorizontalAlignment(SwingConstants.CENTER);
        txtCodemp.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtCodempFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                txtCodempFocusLost(evt);
            }
        });
        txtCodemp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtCodempKeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                txtCodempKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodemp, new AbsoluteConstraints(110, 76, 120, 30));

        btnBuscar.setText("F6 BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        getContentPane().add(btnBuscar, new AbsoluteConstraints(236, 76, 88, 30));

        txtNomempleado.setEditable(false);
        getContentPane().add(txtNomempleado, new AbsoluteConstraints(334, 76, 390, 30));

        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        txtFecha.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        getContentPane().add(txtFecha, new AbsoluteConstraints(576, 31, 150, 30));

        txtMonto.setHorizontalAlignment(SwingConstants.CENTER);
        txtMonto.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                txtMontoFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new AbsoluteConstraints(110, 167, 218, 30));

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save16.png")));
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new AbsoluteConstraints(16, 427, 140, 30));

        btnModificar.setIcon(new ImageIcon(getClass().getResource("/graficos/modify3.png")));
        btnModificar.setText("F4 MODIFICAR");
        btnModificar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnModificarActionPerformed(evt);
            }
        });
        btnModificar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });
        getContentPane().add(btnModificar, new AbsoluteConstraints(166, 427, 130, 30));

        btnAnular.setIcon(new ImageIcon(getClass().getResource("/graficos/delete1 - copia.png")));
        btnAnular.setText("F3 ANULAR");
        btnAnular.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        btnAnular.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnAnularKeyPressed(evt);
            }
        });
        getContentPane().add(btnAnular, new AbsoluteConstraints(306, 427, 120, 30));

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel16.png")));
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(436, 427, 130, 30));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png")));
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(576, 427, 120, 30));

        btnImprimir.setText("F7 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        btnImprimir.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });
        getContentPane().add(btnImprimir, new AbsoluteConstraints(334, 31, 104, 30));

        btnBus.setText("F2 BUSCAR");
        btnBus.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnBusActionPerformed(evt);
            }
        });
        btnBus.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnBusKeyPressed(evt);
            }
        });
        getContentPane().add(btnBus, new AbsoluteConstraints(236, 31, 88, 30));

        jLabel7.setFont(new Font("Tahoma", 1, 12));
        jLabel7.setText("FECHA:");
        getContentPane().add(jLabel7, new AbsoluteConstraints(507, 30, 59, 30));

        cmbMoneda.setFont(new Font("Tahoma", 0, 10));
        // Each item must keep the form "number - name": cargaAdelanto and cargaGasto take the text
        // before " - " as the currency code, ReciboDis prints the text after it, and cargaVentacre
        // uses the index plus one, so the order must match the numbers.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 -  DOLARES", "3 -  REALES", "4 -  PESO ARG.", "5 - EUROS"}));
        cmbMoneda.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbMoneda, new AbsoluteConstraints(338, 167, 390, 30));

        labelGasto.setFont(new Font("Tahoma", 1, 11));
        labelGasto.setForeground(new Color(0, 102, 0));
        labelGasto.setText("TIPO GASTO:");
        getContentPane().add(labelGasto, new AbsoluteConstraints(20, 370, 90, 30));
        // Hidden by default; busEmpleado shows it for commissioned employees, and grabaAde uses
        // its visibility as the test for the commission path.
        labelGasto.setVisible(false);

        cmbTipogasto.setFont(new Font("Tahoma", 0, 10));
        cmbTipogasto.setForeground(new Color(0, 102, 0));
        cmbTipogasto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbTipogastoActionPerformed(evt);
            }
        });
        cmbTipogasto.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbTipogastoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbTipogasto, new AbsoluteConstraints(120, 370, 210, 30));
        // Hidden together with labelGasto; its selected item, as "code - description", gives the
        // expense type in cargaGasto.
        cmbTipogasto.setVisible(false);

        checkPendiente.setText("PENDIENTE A COBRAR");
        getContentPane().add(checkPendiente, new AbsoluteConstraints(360, 370, 160, 30));

        txtVencimiento.setDate(new Date());
        getContentPane().add(txtVencimiento, new AbsoluteConstraints(520, 370, 170, 30));

        jLabel5.setFont(new Font("Arial", 1, 12));
        jLabel5.setForeground(new Color(0, 0, 153));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("ADELANTOS");
        getContentPane().add(jLabel5, new AbsoluteConstraints(10, 0, 697, 19));

        cmbTipo.setFont(new Font("Tahoma", 0, 10));
        // The selected index is saved as ad_tipoadelanto, so entries must keep their order; the
        // item text also becomes the first part of the motive.
        cmbTipo.setModel(new DefaultComboBoxModel<>(new String[]{"ADELANTO DE SALARIO", "ADELANTO DE COMISIONISTA"}));
        cmbTipo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbTipoActionPerformed(evt);
            }
        });
        cmbTipo.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbTipo, new AbsoluteConstraints(110, 122, 620, 30));

        jLabel8.setFont(new Font("Tahoma", 1, 12));
        jLabel8.setText("TIPO:");
        getContentPane().add(jLabel8, new AbsoluteConstraints(10, 121, 78, 30));

        txtObservacion.setColumns(20);
        txtObservacion.setLineWrap(true);
        txtObservacion.setRows(1);
        txtObservacion.setTabSize(1);
        txtObservacion.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtObservacion);
        getContentPane().add(jScrollPane1, new AbsoluteConstraints(112, 212, 620, 110));

        // Checked by default, so an expense or cash movement is written on save unless cleared by
        // hand or by Login for user code 55.
        jcgasto.setSelected(true);
        jcgasto.setText("GENERAR GASTO");
        getContentPane().add(jcgasto, new AbsoluteConstraints(120, 330, 210, -1));

        setSize(new Dimension(758, 520));
        setLocationRelativeTo(null);
    }

    /**
     * Resets the form for a new advance. The number shown is last code plus one, only as a
     * preview; checkPendiente, cmbTipo, cmbMoneda, jcgasto, the due date and the adelanto field
     * are not cleared here.
     */
    private void inicializar() {
        cedula = "";
        txtNumero.setEditable(false);
        txtNumero.setText(String.valueOf(DAOAdelanto.ultCodigo() + 1));
        txtRecibo.setEditable(true);
        txtRecibo.setText("0");
        txtCodemp.setText("0");
        txtCodemp.setEditable(true);
        txtNomempleado.setText("");
        txtFecha.setValue(ut.fechaActual());
        // Same text the amount's focus-lost handler writes for an empty field; completo rejects it
        // because it parses to zero.
        txtMonto.setText("0,00");
        txtObservacion.setText("");
        operacion = 1;
        empleado = null;
        labelGasto.setVisible(false); 
        cmbTipogasto.setVisible(false);
        txtCodemp.requestFocus();
    }

    /**
     * Builds the adelanto field from the form. Integer.parseInt on the employee code and receipt
     * number throws on non-numeric text; btnGuardarActionPerformed catches and shows that error.
     */
    private void cargaAdelanto() {
        adelanto = new AdelantoVO();
        if (operacion == 1) {
            // The new code is taken at save time, not from txtNumero: if the last stored code is
            // 120, the advance gets 121 even if another value was shown.
            adelanto.setCodigo(DAOAdelanto.ultCodigo() + 1);
        } else {
            adelanto.setCodigo(Integer.parseInt(txtNumero.getText()));
        }
        adelanto.setAd_empleado(new EmpleadoVO());
        adelanto.getAd_empleado().setCodigo(Integer.parseInt(txtCodemp.getText()));
        adelanto.setAd_fecha(txtFecha.getText());
        adelanto.setAd_monto(ut.cambNumero(txtMonto.getText()));
        adelanto.setAd_nrorecibo(Integer.parseInt(txtRecibo.getText()));
        adelanto.setAd_observacion(txtObservacion.getText());
        adelanto.setAd_usuario(usuario);
        adelanto.setAd_hora(ut.getHora());
        adelanto.setAd_pc(ut.nombrePC());
        // With "3 -  REALES" selected, the split gives "3" and " REALES", so the currency stored
        // is 3.
        String[] moneda = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()).toString().split(" - ");
        adelanto.setAd_moneda(Integer.parseInt(moneda[0]));
        // The motive is the advance type text, " - ", and the employee name shown, such as
        // "ADELANTO DE SALARIO - " followed by the name; cargaGasto builds the same text for the
        // expense.
        adelanto.setAd_motivo(cmbTipo.getSelectedItem().toString()+ " - "+ txtNomempleado.getText());
        adelanto.setAd_deposito(new DepositoVO());
        adelanto.getAd_deposito().setCodigo(conf.getPc_deposito());
      
        // The pending-collection checkbox is stored as 1 or 0 on the advance itself, and it also
        // decides in grabaAde whether a credit is created.
        if(checkPendiente.isSelected()){
            adelanto.setEstacomocuenta(1);
        }else{
            adelanto.setEstacomocuenta(0);
        }
        adelanto.setAd_tipoadelanto(cmbTipo.getSelectedIndex());
    }
   
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // The user code is kept for every record written afterwards; user code 55 also gets the
        // expense checkbox cleared, and the user can still tick it again.
        this.usuario = usuario;
        if (usuario == 55) {
            jcgasto.setSelected(false);
        }
    }

    /**
     * Must run after cargaAdelanto, because the expense is linked through adelanto.getCodigo().
     * Both the amount and the value come from the same amount field, and the expense type is the
     * number before " - " in the selected cmbTipogasto item.
     */
    private void cargaGasto() {
        gasto = new GastoVO();
        // The expense number is computed as last plus one when it is built, just before
        // DAOGasto.altaAdelanto in grabaAde.
        gasto.setCodigo(DAOGasto.ultimoCod()+1);
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(txtFecha.getText());
        gasto.setMonto(ut.cambNumero(txtMonto.getText()));
        String[] moneda = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()).toString().split(" - ");
        gasto.setMoneda(Integer.parseInt(moneda[0]));
        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo(cmbTipo.getSelectedItem().toString()+ " - "+ txtNomempleado.getText());
        gasto.setG_deposito(conf.getPc_deposito());
        String[] gas = cmbTipogasto.getSelectedItem().toString().split(" - ");
        int t_gasto = Integer.parseInt(gas[0]);
        gasto.setG_tipgasto(t_gasto);
        gasto.setValor(ut.cambNumero(txtMonto.getText()));
        gasto.setG_codigoadelanto(adelanto.getCodigo());
    }
    /**
     * Saves the form when completo passes. Each database write below is a separate call with no
     * shared transaction, so a failure part way leaves the earlier writes in place.
     */
    private void grabaAde() {
        if (completo() ) {
            cargaAdelanto();
            if (operacion == 1) {
                DAOAdelanto.altaAdelanto(adelanto);
                // A pending credit is created only when saving a new advance; editing never adds
                // or changes it.
                if(checkPendiente.isSelected()){//Inserta pendiente
                    cargaVentacre();
                }
                if(jcgasto.isSelected()){//Inserta gasto
                    // Commissioned employees get a gasto row; other employees get an egress row in
                    // ingresoegreso with origin "ADELANTO COMISIONISTA", keyed by the advance
                    // code.
                    if(labelGasto.isVisible()){// comisionista
                        cargaGasto();
                        DAOGasto.altaAdelanto(gasto);
                    }else{//salario
                       DAOIngresoEgreso.insertarConFecha("ADELANTO COMISIONISTA", adelanto.getCodigo(), "GASTO POR "+adelanto.getAd_motivo(),adelanto.getAd_moneda(), 0.0, adelanto.getAd_monto(), usuario,adelanto.getAd_fecha());
                    }
                    
                    
                }
                
                JOptionPane.showMessageDialog(null, "Adelanto registrado !!!");
                
            } else {
                // On edit the linked records are removed and written again, so they follow the new
                // amount, currency and date.
                DAOAdelanto.modifica(adelanto);
                if(labelGasto.isVisible()){// comisionista
                    int idgastos;
                    cargaGasto();
                    // The gasto number must be read before the gasto rows are deleted, since the
                    // ingresoegreso delete is keyed by it with origin 'ADELANTO SALARIO'. In this
                    // branch a fresh gasto is inserted whether or not jcgasto is checked.
                    idgastos = sabergasto(gasto.getG_codigoadelanto());
                    String egresoigreso ="DELETE FROM ingresoegreso where ie_codoperacion = "+idgastos+" and ie_origen = 'ADELANTO SALARIO'";
                    ut.executeSQL(egresoigreso);
                    String sql ="DELETE FROM gasto WHERE g_codigoadelanto ="+gasto.getG_codigoadelanto();
                    ut.executeSQL(sql);
                    DAOGasto.altaAdelanto(gasto);
                }else{//salario
                    // The delete uses the same origin text and advance code as the insert, so the
                    // two strings must stay equal; with jcgasto unchecked the movement is removed
                    // and not written again.
                    String egresoigreso ="DELETE FROM ingresoegreso where ie_codoperacion = "+adelanto.getCodigo()+" and ie_origen = 'ADELANTO COMISIONISTA'";
                    ut.executeSQL(egresoigreso);  
                    if(jcgasto.isSelected()){
                       DAOIngresoEgreso.insertarConFecha("ADELANTO COMISIONISTA", adelanto.getCodigo(), "GASTO POR "+adelanto.getAd_motivo(),adelanto.getAd_moneda(), 0.0, adelanto.getAd_monto(), usuario,adelanto.getAd_fecha());
                    }
                }
                
                JOptionPane.showMessageDialog(null, "Adelanto modificado !!!");
            }
            // Resetting after a save keeps the adelanto field, so F7 right after saving reprints
            // the advance just stored.
            inicializar();
        }
    }
    
    /**
     * Records the advance as a one-instalment credit owed by the client whose ID number equals the
     * employee's cedula, due on the date picked in txtVencimiento. It writes a ventacred row, then
     * a vencuota row over JDBC, then an inideucliente row; the last two run only when
     * DAOVentacred.alta returns true.
     */
    private void cargaVentacre() {
        VentacredVO ventacre = new VentacredVO();
        ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(cedula);
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(0);
        ventacre.setTipoperacion(8);
        ventacre.setTipopago(3);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        ventacre.setCantcuota(1);
        // The due date is written as dd/MM/yyyy text; this picker value is also reused as the
        // first instalment date, the delivery date and the instalment's last-payment date.
        ventacre.setFechaini(new SimpleDateFormat("dd/MM/yyyy").format(txtVencimiento.getDate()));
        ventacre.setInteres(0.00);
        ventacre.setMontoxcuo(ut.cambNumero(txtMonto.getText()));
        ventacre.setTotalcredit(ut.cambNumero(txtMonto.getText()));
        ventacre.setEntrega(0.00);
        // Index plus one relies on the currency list order matching the currency numbers.
        ventacre.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacre.setSaldo(ut.cambNumero(txtMonto.getText()));
        ventacre.setInientrega(0.00);
        ventacre.setCotizaciondia(new CotizacionVO());
        // The exchange rates come from utGen and are copied onto both the credit and the
        // instalment.
        ventacre.getCotizaciondia().setDolarventa(uts.getDolar());
        ventacre.getCotizaciondia().setRealventa(uts.getReal());
        ventacre.getCotizaciondia().setPesoventa(uts.getPeso());
        ventacre.getCotizaciondia().setEuroventa(uts.getEuro());
        ventacre.setFecentrega(new SimpleDateFormat("dd/MM/yyyy").format(txtVencimiento.getDate()));
        ventacre.setEmpleado(1);
        ventacre.setUsuario(usuario);
        if (DAOVentacred.alta(ventacre)) {
            // The list names 19 columns; in the VALUES text added below, vcta_borrado and
            // vcta_pagado are the literal 0 and vcta_tipocuota is 'C', so 16 placeholders remain,
            // bound in column order.
            String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_tipocuota) values ";
            VentacoutVO cuotas = new VentacoutVO();
            // The instalment number is last plus one when this runs; the instalment is tied to its
            // credit through vcta_nrocredito, which holds the credit code from above.
            cuotas.setCodigo(DAOVentacuota.ultimoCod() + 1);
            cuotas.setNumcuota(1);
            cuotas.setNumventa(0);
            cuotas.setNumcredito(ventacre.getCodigo());
            cuotas.setCliente(new ClienteVO());
            cuotas.getCliente().setCedula(cedula);
            cuotas.setFechapago("");
            cuotas.setFechavencimiento(new SimpleDateFormat("dd/MM/yyyy").format(txtVencimiento.getDate()));
            cuotas.setVcta_fechaultpago(new SimpleDateFormat("dd/MM/yyyy").format(txtVencimiento.getDate()));
            cuotas.setTotalpagar(ut.cambNumero(txtMonto.getText()));
            
            cuotas.setInterespaga(0.00);
            cuotas.setCotizaciondia(new CotizacionVO());
            cuotas.getCotizaciondia().setDolarventa(uts.getDolar());
            cuotas.getCotizaciondia().setRealventa(uts.getReal());
            cuotas.getCotizaciondia().setPesoventa(uts.getPeso());
            cuotas.getCotizaciondia().setEuroventa(uts.getEuro());
            sql = sql.concat("(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?, 0, ?, 'C')");
            Connection con = null;
            PreparedStatement pre = null;
            try {
                con = Conexion.conectar();
                pre = con.prepareStatement(sql);
                pre.setObject(1, cuotas.getCodigo());
                pre.setObject(2, cuotas.getNumcuota());
                pre.setObject(3, cuotas.getNumventa());
                pre.setObject(4, cuotas.getTipcobro());
                pre.setString(5, ut.trim(cuotas.getCliente().getCedula()));
                pre.setString(6, cuotas.getFechapago());
                pre.setString(7, cuotas.getFechavencimiento());
                pre.setObject(8, cuotas.getTotalpagar());
                pre.setObject(9, cuotas.getInterespaga());
                pre.setObject(10, cuotas.getCotizaciondia().getDolarventa());
                pre.setObject(11, cuotas.getCotizaciondia().getRealventa());
                pre.setObject(12, cuotas.getCotizaciondia().getPesoventa());
                pre.setObject(13, cuotas.getCotizaciondia().getEuroventa());
                pre.setObject(14, cuotas.getCobrador());
                pre.setObject(15, cuotas.getNumcredito());
                pre.setString(16, cuotas.getVcta_fechaultpago());
                pre.executeUpdate();
                pre.close();
                con.close();
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error al grabar cuota! " + e);
                return;
            }
           
            // Debt entry for the same credit, with both the operation total and the paid total set
            // to the full amount and an empty payment date; the observation text is stored as the
            // product.
            InideuclienteVO deuda = new InideuclienteVO();
            deuda.setCodigo(DAOInideucliente.ultCod() + 1);
            deuda.setCliente(cedula);
            deuda.setFecha(ut.fechaActual());
            deuda.setFecoperacion(txtFecha.getText());
            deuda.setFecpago("");
            deuda.setUsuario(usuario);
            deuda.setNumcredito(ventacre.getCodigo());
            deuda.setNumcuofaltantes(0);
            deuda.setProducto(txtObservacion.getText());
            deuda.setTotoperacion(ut.cambNumero(txtMonto.getText()));
            deuda.setTotpagado(ut.cambNumero(txtMonto.getText()));

            DAOInideucliente.alta(deuda);
            
        }
    }

    /**
     * Checks in order: a valid employee, then a positive amount, then a valid date; the first
     * failure shows its own message and returns false. An amount field of "0,00" parses to 0 and
     * stops with the amount message.
     */
    private boolean completo() {
        boolean ok = true;
        if (isEmpleado()) {
            if (!(txtMonto.getText().length() > 0 && ut.cambNumero(txtMonto.getText()) > 0)) {
                JOptionPane.showMessageDialog(null, "Favor introducir monto");
                ok = false;
            } else if (!ut.fechaCorrecta(txtFecha.getText())) {
                JOptionPane.showMessageDialog(null, "Fecha incorrecta!!!");
                ok = false;
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar beneficiado!!!");
            ok = false;
        }
        return ok;
    }

    /**
     * Queries the database again with the code in the field, not the cached empleado. Unparsable
     * text, or any exception such as a missing employee object, gives false.
     */
    private boolean isEmpleado() {
        try {
            EmpleadoVO em = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodemp.getText()));
            if (em.getCodigo() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isLiquidado(int numero) {
        AdelantoVO ad = DAOAdelanto.busAde("select ad_liquidado from adelanto where ad_nro =" + numero);
        if (ad.getAd_liquidado() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * ID number of the chosen employee, used as the client key of the pending credit; busEmpleado
     * sets it and inicializar clears it.
     */
    private String cedula = "";

    /**
     * When the code is not found, nothing changes, so the name, cedula and empleado of any earlier
     * employee stay on screen. The commission flag decides whether the expense-type label and
     * combo are visible.
     */
    private void busEmpleado(int codigo) {
        EmpleadoVO em = DAOEmpleado.buscaEmpl(codigo);
        if (em != null && em.getCodigo() > 0) {
            txtCodemp.setText(String.valueOf(em.getCodigo()));
            txtNomempleado.setText(ut.trim(em.getNombre()) + " " + ut.trim(em.getApellido()));
            empleado = em;
            cedula = em.getNumced();
           if(em.getEmp_comisionista() == 0){
                labelGasto.setVisible(false); 
                cmbTipogasto.setVisible(false);
           }else{
                labelGasto.setVisible(true); 
                cmbTipogasto.setVisible(true);
           }
        
        }
    }

    // procedimiento del formulario
    private void recAdelanto() {
        busEmpleado(adelanto.getAd_empleado().getCodigo());
        txtRecibo.setText(String.valueOf(adelanto.getAd_nrorecibo()));
        txtFecha.setValue(adelanto.getAd_fecha());
        txtMonto.setText(ut.cambDecimal(adelanto.getAd_monto()));
        txtObservacion.setText(ut.trim(adelanto.getAd_observacion()));
        // Stored currency numbers start at 1 and map to list positions starting at 0, so currency
        // 2 selects the second item.
        cmbMoneda.setSelectedIndex(adelanto.getAd_moneda() - 1);
        if (adelanto.getAd_tipoadelanto() < cmbTipo.getItemCount()) {// the generator's advances may have types this list lacks
            cmbTipo.setSelectedIndex(adelanto.getAd_tipoadelanto());
        }
        checkPendiente.setSelected(adelanto.getEstacomocuenta() == 1);
    }

    @Override
    public void recCodigo(int codigo) {
        // Receives an employee code through InterfaceEmpleado and fills the employee fields.
        busEmpleado(codigo);
    }

    /**
     * Enter loads the advance whose number is typed, among rows with ad_borrado 0 and ad_tipo 0.
     * It leaves operacion as set by btnModificar; if nothing is found, inicializar returns the
     * form to new mode.
     */
    private void txtNumeroKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            
            adelanto = DAOAdelanto.busAde("select * from adelanto where ad_borrado = 0 and ad_nro = " + Integer.parseInt(txtNumero.getText()) + " and ad_tipo = 0");
            if (adelanto != null && adelanto.getCodigo() > 0) {
                recAdelanto();
                txtRecibo.requestFocus();
                txtNumero.setEditable(false);
            } else {
                JOptionPane.showMessageDialog(null, "Adelanto no encontrado !!!");
                inicializar();
            }
        }
        // Every key handler passes the event on so the function-key shortcuts work from any field.
        botonGen(evt);
    }

    private void txtReciboKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodemp.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtObservacion.requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumeroKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtReciboKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtMontoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        inicializar();
    }

    /**
     * inicializar runs first because it sets operacion to 1; setting 2 afterwards leaves the form
     * waiting for a number to edit.
     */
    private void btnModificarActionPerformed(ActionEvent evt) {
        inicializar();
        txtNumero.setEditable(true);
        txtNumero.requestFocus();
        operacion = 2;
    }

    /**
     * Voids the loaded advance after a yes/no prompt and a reason dialog. The reason must be
     * longer than five characters after trimming, so "error" is rejected. The cancellation record
     * and the void are written on one connection with autocommit off, committed together or rolled
     * back on any exception, and the form is reset either way.
     */
    private void btnAnularActionPerformed(ActionEvent evt) {
        if (adelanto != null && adelanto.getCodigo() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "Desea anular adelanto ? ");
            d.show();
            if (d.getReturnStatus() == 1) {
                //de aca en adelante se realiza todo cuando se presiona el boton YES
                FormMotAnulacion f = new FormMotAnulacion(null, true);
                f.setRollback(true);
                // ANULA ADELANTO
                f.pasDatos(16, adelanto.getCodigo(), usuario);
                f.show();
                String motivoExo = ut.trim(f.getAnulacion().getMotivo());
                if (motivoExo.trim().length() > 5) {
                    try {
                        CadConexion.conectar();
                        CadConexion.autocommit(false);

                        DAOAnulacion.alta(CadConexion.getConn(), f.getAnulacion());
                        // Only the advance and the cancellation record are changed here; gasto,
                        // ingresoegreso and credit rows written at save time are not touched.
                        DAOAdelanto.anula(CadConexion.getConn(), motivoExo, adelanto.getCodigo(), usuario);
                        CadConexion.commit();
                        JOptionPane.showMessageDialog(this, "OPERACIÓN REALIZADA!");
                    } catch (Exception e) {
                        CadConexion.rollback();
                        e.printStackTrace();
                        JOptionPane.showMessageDialog(this, "ERROR! " + e);
                    } finally {
                        CadConexion.close();
                        inicializar();
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "No se ingreso un motivo para la anulacion!!");
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccione adelanto a anular !!!");
        }
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void txtNumeroFocusGained(FocusEvent evt) {
        txtNumero.selectAll();
    }

    /**
     * Exceptions from saving, such as a NumberFormatException from an empty employee code, are
     * shown in a message instead of escaping the event handler.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        try {
            grabaAde();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ERROR! " + e);
        }
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        // Modal employee search owned by this dialog; the code stays blocked here until the search
        // window closes.
        FormConempleado form = new FormConempleado(this, true);
        form.setVisible(true);
    }

    private void txtReciboFocusGained(FocusEvent evt) {
        txtRecibo.selectAll();
    }

    private void txtCodempKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtCodempFocusGained(FocusEvent evt) {
        txtCodemp.selectAll();
    }

    /**
     * Enter with a positive code looks the employee up and moves on to the advance type; a code of
     * 0 or an empty field does nothing. When the lookup fails the earlier name stays shown and the
     * code is selected for retyping.
     */
    private void txtCodempKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && txtCodemp.getText().length() > 0 && Integer.parseInt(txtCodemp.getText()) > 0) {
            busEmpleado(Integer.parseInt(txtCodemp.getText()));
            if (!(isEmpleado())) {
                JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                txtCodemp.selectAll();
            } else {
                cmbTipo.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void txtFechaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoFocusGained(FocusEvent evt) {
        txtMonto.selectAll();
    }

    private void txtReciboFocusLost(FocusEvent evt) {
        if (txtRecibo.getText().length() == 0) {
            txtRecibo.setText("0");
        }
    }

    private void txtCodempFocusLost(FocusEvent evt) {
        if (txtCodemp.getText().length() == 0) {
            txtCodemp.setText("0");
        }
    }

    /**
     * Normalises the typed amount by parsing it and formatting it again; an empty field becomes
     * "0,00".
     */
    private void txtMontoFocusLost(FocusEvent evt) {
        if (txtMonto.getText().length() == 0) {
            txtMonto.setText("0,00");
        } else {
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }
    }

    private void btnBuscarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnGuardarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void btnModificarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnModificar.doClick();
        }
        botonGen(evt);
    }

    private void btnAnularKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAnular.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * Reprints the advance held in adelanto: a configuration value of 0 selects the report
     * receipt, any other value selects a ticket.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {
       if (adelanto != null && adelanto.getCodigo() > 0) {           
           if (conf.getPc_tiprecadelanto() == 0) {
                ReciboDis( adelanto);
           }else{
                ImprimirTicket imp = new ImprimirTicket();
                imp.ticReciAdelanto(String.valueOf(adelanto.getCodigo()), usuario,adelanto.getAd_empleado().getCodigo(),adelanto.getAd_monto());
           }
        } else {
           JOptionPane.showMessageDialog(null, "Favor seleccionar adelanto a reimprimir !!!!");
        }
    }
    private void btnImprimirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnImprimir.doClick();
        }
        botonGen(evt);
    }

    private void btnBusActionPerformed(ActionEvent evt) {
        // Opens the advance search modally, with this dialog as owner.
        FormConAdelanto c = new FormConAdelanto(this, true, 0);
        c.numOperacion(1);
        c.show();
    }

    private void formWindowOpened(WindowEvent evt) {
        inicializar();
    }

    private void btnBusKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBus.doClick();
        }
        botonGen(evt);
    }

    private void formWindowGainedFocus(WindowEvent evt) {
        txtRecibo.requestFocus();
    }

    private void cmbMonedaActionPerformed(ActionEvent evt) {
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoKeyReleased(KeyEvent evt) {
        // Reformats the amount after every key release, so the field shows the decimal mask while
        // typing.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }

    private void cmbTipogastoActionPerformed(ActionEvent evt) {
    }

    private void cmbTipogastoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbTipoActionPerformed(ActionEvent evt) {
        
    }

    /**
     * Enter moves on to the amount. This handler does not call botonGen, so function-key shortcuts
     * do nothing while the type combo has focus.
     */
    private void cmbTipoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        
        // Standalone launch for running the dialog alone; closing it ends the JVM.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdelanto dialog = new FormAdelanto(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        }
        );
    }
    /**
     * Builds the ten strings passed to the receipt report. The date is read as dd/MM/yyyy:
     * characters 0-2 are the day, 3-5 the month and 6-10 the year, so a month of "07" picks
     * meses[6], "Julio". The currency name comes from the combo's current selection, not from the
     * advance.
     */
    private void ReciboDis(AdelantoVO adelanto) {
        String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
        String[] datos = new String[10];
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        int mes = Integer.parseInt(adelanto.getAd_fecha().substring(3, 5));
        datos[0] = ut.trim(String.valueOf(adelanto.getCodigo()));
        datos[1] = moneda[1] + " " + ut.cambDecimal(adelanto.getAd_monto());
        datos[2] = ut.trim(par.getCiudad()) + " " + adelanto.getAd_fecha().substring(0, 2) + " de " + meses[mes - 1] + " del " + adelanto.getAd_fecha().substring(6, 10);
        datos[3] = ut.trim(par.getRazon());
        datos[4] = ut.trim(par.getRuc());
        NtoLetras n = new NtoLetras();
        // The amount is rounded to a whole number and parsed as a long before being written out in
        // words, so any decimals are not spelled.
        datos[5] = moneda[1] + " " + n.toLetras(Long.parseLong(ut.redondeoCompleto(adelanto.getAd_monto())));
        datos[6] = "ANTICIPO SALARIAL";
        datos[7] = ut.trim(adelanto.getAd_observacion()).toUpperCase();
        datos[8] = ut.trim(conf.getPc_logo());
        datos[9] = txtNomempleado.getText();
        ReportRecAdelanto r = new ReportRecAdelanto();
        r.runReport(datos);
    }

    @Override
    public void numOperacion(int numero) {
       
    }
  
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnBus;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnModificar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox checkPendiente;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JComboBox cmbTipogasto;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JCheckBox jcgasto;
    private javax.swing.JLabel labelGasto;
    private javax.swing.JTextField txtCodemp;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtNomempleado;
    private javax.swing.JTextField txtNumero;
    private javax.swing.JTextArea txtObservacion;
    private javax.swing.JTextField txtRecibo;
    private com.toedter.calendar.JDateChooser txtVencimiento;

    @Override
    public void numOperaciones(int numero, String cliente) {
        adelanto = DAOAdelanto.busAde("select * from adelanto where ad_borrado = 0 and ad_nro = " + numero);
        if (adelanto != null && adelanto.getCodigo() > 0) {
            txtNumero.setText(String.valueOf(numero));
            recAdelanto();
            txtRecibo.requestFocus();
            txtNumero.setEditable(false);
            operacion = 2;
        } else {
            JOptionPane.showMessageDialog(null, "Adelanto no encontrado !!!");
            inicializar();
        }
    }

    /**
     * Fills the expense-type combo as "code - description", ordered by code, and selects the entry
     * whose code equals codigo, otherwise the first. If the query returns no rows,
     * setSelectedIndex(0) throws on the empty combo and the error message is shown.
     */
    private void carTipogasto(int codigo) {
        cmbTipogasto.removeAllItems();
        ResultSet rs = null;
        Connection con = null;
        PreparedStatement pre = null;
        try {
            con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            pre = con.prepareStatement(sql);
            rs = pre.executeQuery();
            int index = 0, i = 0;
            while (rs.next()) {
                cmbTipogasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
                    index = i;
                }
                i++;
            }
            cmbTipogasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }
 
    /**
     * Returns the credit still available to the employee as a client: cli_credit minus cli_sal
     * plus the sum of that employee's advances that are neither deleted nor settled. For example
     * 1,000,000 credit, 300,000 balance and 200,000 in advances leave 500,000. It returns 0 when
     * no client row matches or any error occurs.
     */
    private double recSaldoAdelanto(String cedula) {
        try {
            double limite = 0;
            Connection conn = null;
            conn = Conexion.conectar();
            String sql = "select cli_credit, cli_sal + (select coalesce(sum(ad_monto), 0)as monto from adelanto where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) and ad_borrado = 0 and ad_liquidado = 0) as saldo from clientes where trim(cli_cedula) = ?";
            System.out.println(sql);
            PreparedStatement pre = conn.prepareStatement(sql);
            pre.setString(1, ut.trim(cedula));
            pre.setString(2, ut.trim(cedula));
            ResultSet rs = pre.executeQuery();
            if (rs.next()) {
                limite = rs.getDouble("cli_credit") - rs.getDouble("saldo");
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return limite;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al calcular saldo .! " + e);
            e.printStackTrace();
            return 0;
        }
    }

    private boolean LimiteMesage() {
        if (conf.getPc_controlalimite() == 0) {
            if (empleado != null) {
                ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_credit,cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + textoLiteral(ut.trim(empleado.getNumced())) + "'");
                double saldocredito = recSaldoAdelanto(ut.trim(empleado.getNumced()));
                if (saldocredito >= ut.cambNumero(txtMonto.getText())) {
                    return true;
                } else {
                    JOptionPane.showMessageDialog(null, "Cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido()).toUpperCase() + "  \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " + ut.cambDecimal(saldocredito));
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    // atajos de teclado de los botones
    private void botonGen(KeyEvent e) {
        // Maps function keys to the buttons: F5 save, F4 edit, F3 void, F8 cancel, F6 employee
        // search, F7 print, F2 advance search; F11 and Escape close the dialog.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnModificar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnAnular.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        // F12 shows the client credit limit and the available amount for the loaded employee, and
        // does nothing until an employee has been chosen.
        if (e.getKeyCode() == KeyEvent.VK_F12 && empleado != null) {
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_credit,cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + textoLiteral(ut.trim(empleado.getNumced())) + "'");
            JOptionPane.showMessageDialog(null, "Cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n Saldo disponible = " + ut.cambDecimal(recSaldoAdelanto(ut.trim(empleado.getNumced()))));
        }

        if (e.getKeyCode() == KeyEvent.VK_F11) {
            dispose();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F7) {
            btnImprimir.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnBus.doClick();
        }

    }
    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal; null gives an empty
     * string.
     */
    private String textoLiteral(String valor) {
        return valor == null ? "" : valor.replace("'", "''");
    }

    /**
     * Returns the g_nro of the first gasto row linked to the advance code, or 0 when there is none
     * or the query fails; it reads through the shared DB.resultset.
     */
    private int sabergasto(int id){
        int cod = 0;
        try {
            DB.conecta();
            String sql = "SELECT g_nro FROM gasto where g_codigoadelanto = "+id;
            
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                cod = DB.resultset.getInt("g_nro");
                System.out.println("cod----"+cod);
            }        
        } catch (Exception e) {
            e.printStackTrace();
        }
       return cod; 
    }
}
