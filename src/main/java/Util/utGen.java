package Util;

import java.awt.event.KeyEvent;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;

/** The program's general helpers: formats of numbers and dates, and the like. */
public class utGen {

    private static final DecimalFormatSymbols simbolos = new DecimalFormatSymbols();

    static {
        simbolos.setGroupingSeparator('.');
        simbolos.setDecimalSeparator(',');
    }

    /** 1234.5 → "1.234,50". */
    public String cambDecimal(double numero) {
        return new DecimalFormat("#,##0.00", simbolos).format(numero);
    }

    /** Today as dd/MM/yyyy. */
    public String fechaActual() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    /** The text without blanks at its ends; "" for null. */
    public String trim(String texto) {
        return texto == null ? "" : texto.trim();
    }

    /** "1.234,50" → 1234.5, "50.000" → 50000, "" → 0. */
    public double cambNumero(String numero) {
        String n = trim(numero).replace(".", "").replace(",", ".");
        return n.isEmpty() ? 0 : Double.parseDouble(n);
    }

    public Date getDate() {
        return new Date();
    }

    /** The date and time as dd/MM/yyyy HH:mm:ss. */
    public String dataString(Date fecha) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(fecha);
    }

    /** The name of this machine. */
    public String nombrePC() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "";
        }
    }

    public double getDolar() {
        return cotizacion("co_dolarventa");
    }

    public double getReal() {
        return cotizacion("co_realventa");
    }

    public double getPeso() {
        return cotizacion("co_pesoventa");
    }

    public double getEuro() {
        return cotizacion("co_euroventa");
    }

    /** The day's exchange rate of that column of table cotizacion; 0 when the day has none. */
    private double cotizacion(String columna) {
        String sql = "SELECT " + columna + " FROM cotizacion WHERE co_fecha = ? ORDER BY co_id DESC LIMIT 1";
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, fechaActual());
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getDouble(1) : 0;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Runs the statement on the connection. */
    public void executeSQL(Connection con, String sql) throws SQLException {
        try (Statement st = con.createStatement()) {
            st.executeUpdate(sql);
        }
    }

    /** Fills the table model with the rows of the query (texts trimmed), each parameter bound in order. */
    public void cargarTabla(DefaultTableModel modelo, String sql, Object... parametros) {
        modelo.setRowCount(0);
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < parametros.length; i++) {
                ps.setObject(i + 1, parametros[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                int columnas = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    Object[] fila = new Object[columnas];
                    for (int c = 0; c < columnas; c++) {
                        fila[c] = rs.getObject(c + 1);
                        if (fila[c] instanceof String) {
                            fila[c] = ((String) fila[c]).trim();
                        }
                    }
                    modelo.addRow(fila);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al buscar: " + e.getMessage());
        }
    }

    /** Now as HH:mm:ss. */
    public String getHora() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /** Whether the text is a real date dd/MM/yyyy. */
    public boolean fechaCorrecta(String fecha) {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        try {
            return fecha != null && fecha.trim().length() == 10 && formato.parse(fecha.trim()) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** The amount as it is typed, with dots between thousands: "1234567,5" → "1.234.567,5". */
    public String mascaraDecimal(String texto) {
        String t = trim(texto).replace(".", "");
        int coma = t.indexOf(',');
        String entero = coma < 0 ? t : t.substring(0, coma);
        if (entero.isEmpty() || !entero.matches("\\d+")) {
            return texto;
        }
        return new DecimalFormat("#,##0", simbolos).format(Long.parseLong(entero)) + (coma < 0 ? "" : t.substring(coma));
    }

    /** Lets only digits be typed. */
    public void soloEnteros(KeyEvent evt) {
        if (!Character.isDigit(evt.getKeyChar()) && evt.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
            evt.consume();
        }
    }

    /** Lets only digits, dots and commas be typed. */
    public void soloDecimales(KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isDigit(c) && c != '.' && c != ',' && c != KeyEvent.VK_BACK_SPACE) {
            evt.consume();
        }
    }

    /** The amount rounded to a whole number, as text. */
    public String redondeoCompleto(double monto) {
        return String.valueOf(Math.round(monto));
    }

    /** Runs the statement on the main database. */
    public void executeSQL(String sql) {
        try (Connection con = Conexion.conectar()) {
            executeSQL(con, sql);
        } catch (SQLException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error al ejecutar: " + e.getMessage());
        }
    }
}
