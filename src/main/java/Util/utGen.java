package Util;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.File;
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
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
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

    /** Where to put the dialog: centred over the window. */
    public Point locacion(Component ventana, Component dialogo) {
        return new Point(ventana.getX() + (ventana.getWidth() - dialogo.getWidth()) / 2, ventana.getY() + (ventana.getHeight() - dialogo.getHeight()) / 2);
    }

    /** Hides the column from view; the model keeps it. */
    public static void ocultarColumna(JTable tabla, int columna) {
        TableColumn c = tabla.getColumnModel().getColumn(columna);
        c.setMinWidth(0);
        c.setMaxWidth(0);
        c.setPreferredWidth(0);
        c.setResizable(false);
    }

    /** Writes the table's visible rows and columns to a PDF file the user picks: columns as wide as on screen, as many pages as needed. */
    public void exportarTablaAPDF(JTable tabla, Component padre, String titulo) {
        JFileChooser elegir = new JFileChooser();
        elegir.setSelectedFile(new File(titulo.trim().replaceAll("[^\\w]+", "_") + ".pdf"));
        if (elegir.showSaveDialog(padre) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        float margen = 20, alto = 11, ancho = 2 * margen;
        java.util.List<Integer> columnas = new java.util.ArrayList<>();
        for (int c = 0; c < tabla.getColumnCount(); c++) {
            if (tabla.getColumnModel().getColumn(c).getWidth() > 0) {
                columnas.add(c);
                ancho += tabla.getColumnModel().getColumn(c).getWidth() * 0.75f;
            }
        }
        PDRectangle hoja = new PDRectangle(Math.max(ancho, PDRectangle.A4.getHeight()), PDRectangle.A4.getWidth());
        PDType1Font fuente = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        try (PDDocument doc = new PDDocument()) {
            PDPageContentStream texto = null;
            float y = 0;
            for (int f = -1; f < tabla.getRowCount(); f++) {
                if (texto == null || y < margen) {
                    if (texto != null) {
                        texto.close();
                    }
                    PDPage pagina = new PDPage(hoja);
                    doc.addPage(pagina);
                    texto = new PDPageContentStream(doc, pagina);
                    y = hoja.getHeight() - margen;
                    escribir(texto, fuente, 10, margen, y, titulo, hoja.getWidth());
                    y -= 2 * alto;
                }
                float x = margen;
                for (int c : columnas) {
                    Object valor = f < 0 ? tabla.getColumnName(c) : tabla.getValueAt(f, c);
                    float w = tabla.getColumnModel().getColumn(c).getWidth() * 0.75f;
                    escribir(texto, fuente, 7, x, y, valor == null ? "" : valor.toString(), w - 2);
                    x += w;
                }
                y -= alto;
            }
            texto.close();
            doc.save(elegir.getSelectedFile());
            JOptionPane.showMessageDialog(padre, "PDF generado: " + elegir.getSelectedFile().getName());
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(padre, "Error al generar el PDF: " + e.getMessage());
        }
    }

    /** One text, cut to the width and to the characters the font has. */
    private void escribir(PDPageContentStream texto, PDType1Font fuente, float tamano, float x, float y, String valor, float ancho) throws Exception {
        String t = valor.replaceAll("[^\\x20-\\x7E\\xA0-\\xFF]", "?");
        while (!t.isEmpty() && fuente.getStringWidth(t) / 1000 * tamano > ancho) {
            t = t.substring(0, t.length() - 1);
        }
        texto.beginText();
        texto.setFont(fuente, tamano);
        texto.newLineAtOffset(x, y);
        texto.showText(t);
        texto.endText();
    }

    /** Lets only letters, digits and blanks be typed. */
    public void Alfanumerico(KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isLetterOrDigit(c) && c != ' ' && c != KeyEvent.VK_BACK_SPACE) {
            evt.consume();
        }
    }

    /** Puts the focus in the date chooser's text. */
    public void requestDateFocus(com.toedter.calendar.JDateChooser fecha) {
        fecha.getDateEditor().getUiComponent().requestFocusInWindow();
    }

    /** Appends the error, with the date and time, to the log file errores.log of the working folder. */
    public void generarArchivo(Exception error) {
        try (java.io.PrintWriter log = new java.io.PrintWriter(new java.io.FileWriter("errores.log", true))) {
            log.println(fechaActual() + " " + getHora());
            error.printStackTrace(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The highest value of the code column of the table, 0 when it is empty. */
    public int maximo(Connection con, String columna, String tabla) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement("SELECT COALESCE(max(" + columna + "), 0) FROM " + tabla); ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /** The same on a connection of its own; 0 on error. */
    public int maximo(String columna, String tabla) {
        try (Connection con = Conexion.conectar()) {
            return maximo(con, columna, tabla);
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
