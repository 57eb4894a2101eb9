/*
 * Starts the application: main asks for login and password in a loop until table usuario holds a
 * matching row, or exits when the user cancels. The UsuarioVO that is found goes to Conexion and
 * to a main window showing one button per screen in a single column. Each button builds its dialog
 * with this window as parent and passes it to abrir. If the dialog implements InterfaceSeguridad,
 * abrir hands it the logged user before making it visible.
 */
package View;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import jdbc.Conexion;

/** The start: the login against table usuario, then the main window with a button per screen. */
public class FormPrincipal extends javax.swing.JFrame {

    /**
     * The logged user, set once; abrir passes its code and the object itself to every screen that
     * asks for a login.
     */
    private final UsuarioVO usuario;

    public FormPrincipal(UsuarioVO usuario) {
        this.usuario = usuario;
        initComponents();
        setTitle("SISTEMA - " + usuario.getUs_login());
    }

    private void initComponents() {
        // Zero rows means as many rows as there are buttons, in one column, with 4-pixel gaps.
        panelBotones = new JPanel(new java.awt.GridLayout(0, 1, 4, 4));
        btnCompras = new javax.swing.JButton("LISTADO DE COMPRAS");
        btnCompras.addActionListener(evt -> abrir(new formularios.CompraVehiculo.FormListadoComprasGeneral(this, true)));
        panelBotones.add(btnCompras);
        btnComprasChile = new javax.swing.JButton("COMPRAS CHILE");
        btnComprasChile.addActionListener(evt -> abrir(new formularios.CompraVehiculo.FormListadoComprasChile(this, true)));
        panelBotones.add(btnComprasChile);
        btnExcel = new javax.swing.JButton("VERIFICAR EXCEL");
        btnExcel.addActionListener(evt -> abrir(new excelVerificar.FormListadoexcel(this, true)));
        panelBotones.add(btnExcel);
        btnChapa = new javax.swing.JButton("CHAPA PROVISORIA");
        btnChapa.addActionListener(evt -> abrir(new formularios.ChapaAgenda.FormAdministrarChapaProvisoria(this, true, "0")));
        panelBotones.add(btnChapa);
        btnAdelanto = new javax.swing.JButton("ADELANTOS");
        btnAdelanto.addActionListener(evt -> abrir(new FormAdelanto(this, true)));
        panelBotones.add(btnAdelanto);
        btnGenerador = new javax.swing.JButton("GENERADOR DE ADELANTOS Y DESCUENTOS");
        btnGenerador.addActionListener(evt -> abrir(new formularios.Caja.GeneradorDescuentoAdelanto(this, true)));
        panelBotones.add(btnGenerador);
        btnDespacho = new javax.swing.JButton("CARGA DE DESPACHO (PDF)");
        btnDespacho.addActionListener(evt -> abrir(new formularios.Aduana.FormCargaPdfFNuevvo(this, true)));
        panelBotones.add(btnDespacho);
        btnCobranza = new javax.swing.JButton("COBRANZA");
        btnCobranza.addActionListener(evt -> abrir(new Cobranzas.Cobranza(this, true)));
        panelBotones.add(btnCobranza);
        // Closing this window ends the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().add(panelBotones);
        pack();
        setLocationRelativeTo(null);
    }

    /** Shows the screen with this window as parent, after its Login when it asks for one. */
    void abrir(JDialog pantalla) {
        // Login must run before setVisible, because for a modal dialog setVisible does not return
        // until the dialog closes, so a later call would come too late.
        if (pantalla instanceof InterfaceSeguridad) {
            ((InterfaceSeguridad) pantalla).Login(usuario.getCodigo(), true, usuario);
        }
        pantalla.setLocationRelativeTo(this);
        pantalla.setVisible(true);
    }

    /** The user of that login and password, or null when there is none. */
    public static UsuarioVO ingresar(String login, String clave) throws SQLException {
        // Login and password are sent as parameters; only the first matching row is read.
        String sql = "SELECT * FROM usuario WHERE us_login = ? AND us_clave = ?";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, login);
            ps.setString(2, clave);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                UsuarioVO usua = new UsuarioVO();
                usua.setCodigo(rs.getInt("us_nro"));
                // Login and name are stored trimmed, and the main window's title shows this login.
                usua.setUs_login(rs.getString("us_login").trim());
                usua.setUs_nombre(rs.getString("us_nombre").trim());
                usua.setUs_estadogerente(rs.getInt("us_gerente"));
                usua.setUs_estadoabogado(rs.getInt("us_abogado"));
                usua.setUs_usuariocobranza(rs.getInt("us_usuariocobranza"));
                return usua;
            }
        }
    }

    public static void main(String args[]) throws SQLException {
        JTextField txtLogin = new JTextField();
        JPasswordField txtClave = new JPasswordField();
        Object[] campos = {new JLabel("USUARIO:"), txtLogin, new JLabel("CONTRASEÑA:"), txtClave};
        UsuarioVO usua = null;
        // Repeats until ingresar returns a user; an SQLException from ingresar is not caught here
        // and ends main.
        while (usua == null) {
            // Any answer other than OK, closing the dialog included, exits with status 0.
            if (JOptionPane.showConfirmDialog(null, campos, "INGRESO AL SISTEMA", JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
                System.exit(0);
            }
            // The login is trimmed, but the password is taken exactly as typed.
            usua = ingresar(txtLogin.getText().trim(), new String(txtClave.getPassword()));
            if (usua == null) {
                JOptionPane.showMessageDialog(null, "Usuario o contraseña incorrectos!");
                // Only the password is cleared, so the same fields come back with the login still
                // filled in.
                txtClave.setText("");
            }
        }
        // Conexion receives the user before any screen can be opened.
        Conexion.setUsua(usua);
        new FormPrincipal(usua).setVisible(true);
    }

    private JPanel panelBotones;
    private javax.swing.JButton btnCompras;
    private javax.swing.JButton btnComprasChile;
    private javax.swing.JButton btnExcel;
    private javax.swing.JButton btnChapa;
    private javax.swing.JButton btnAdelanto;
    private javax.swing.JButton btnGenerador;
    private javax.swing.JButton btnDespacho;
    private javax.swing.JButton btnCobranza;
}
