/*
 * Tests the dispatch loader FormCargaPdfFNuevvo against PDFs it reads through handleDroppedFiles,
 * called by reflection, and an embedded Apache FTP server. Class setup starts the server on a free
 * local port with one writable user, publishes its host, port and credentials as system
 * properties, and writes a one-page PDF from LINEAS. Before each test, the dispatches for all
 * three numbers are deleted, three purchases are reseeded, and one driver is linked to the truck
 * and trailer plates printed in the PDF. The tests then cover parsing, recalculated costs, saving
 * with upload and download, reopening, PDFs without some lines, manual entry, adding vehicles,
 * export, printing and search.
 */
package formularios.Aduana;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;
import static pruebas.Pantallas.*;

import formularios.CompraVehiculo.FormModificarDetalleChile;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import pruebas.Dialogos;

public class FormCargaPdfFNuevvoTest {

    /**
     * NRO is the number printed in LINEAS; NRO2 and NRO3 are used for dispatches that must be
     * saved as new ones.
     */
    static final String NRO = "24005IC04000123A", NRO2 = "24005IC04000124B", NRO3 = "24005IC04000125C";
    /**
     * In order, the lines hold a header, a date, the plates, the exchange rate (the form takes
     * 7.300,00 as its rate), then for each vehicle a tariff line, a value line and a description
     * line, and finally the totals and extra charges. Tests drop or replace lines from this list
     * to vary the input.
     */
    static final String[] LINEAS = {"DESPACHO NUMERO: " + NRO, "Fecha Imp. : 15/03/2024", "MATRICULA CARRETA MIC/DTA", "AB1234 CD5678",
        "CAMBIO USS 7.250,00 7.300,00", "8703.23.10.000 20", "********** 5.000,00",
        "MODELO VEHICULO = TOYOTA VITZ NRO CHASIS = NSP130-2001234 ANIO FABRICACION = 2015 COLOR = BLANCO", "FOB FACTURA 4.500,00",
        "8703.23.10.000 20", "********** 6.000,00", "MODELO VEHICULO = TOYOTA AXIO NRO CHASIS = NZE161-3004567 ANIO FABRICACION = 2016 COLOR = GRIS",
        "DERECHO ADUANERO 16.060.000", "SERVICIO VALORACION 401.500", "I.V.A. 9.676.150", "IRE GENERAL 700 1.200.000",
        "TASA INTERV.ADUANERA 250.000", "TOTAL GENERAL.. 27.587.650", "IVA DESPACHANTE = 66.000", "PAGA INT.ANNP 50 = 50.000",
        "JORNAL = 120.000", "SOLICDAP = 30.000"};
    static FtpServer servidor;
    static File ftpHome, pdf;
    FormCargaPdfFNuevvo form;
    JTable calculo;

    @BeforeClass
    public static void servidorFtpYPdf() throws Exception {
        ftpHome = Files.createTempDirectory("ftp").toFile();
        int puerto;
        // Port 0 asks the OS for any free port; the socket is closed so the FTP listener can bind
        // that number.
        try (ServerSocket s = new ServerSocket(0)) {
            puerto = s.getLocalPort();
        }
        FtpServerFactory fabrica = new FtpServerFactory();
        ListenerFactory escucha = new ListenerFactory();
        escucha.setServerAddress("127.0.0.1");
        escucha.setPort(puerto);
        fabrica.addListener("default", escucha.createListener());
        BaseUser usuario = new BaseUser();
        usuario.setName("prueba");
        usuario.setPassword("clave");
        usuario.setHomeDirectory(ftpHome.getPath());
        usuario.setAuthorities(List.of(new WritePermission()));
        fabrica.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        fabrica.getUserManager().save(usuario);
        servidor = fabrica.createServer();
        servidor.start();
        // The save test finds the uploaded file under ftpHome, which ties these properties to the
        // form's upload.
        System.setProperty("ftp.host", "127.0.0.1");
        System.setProperty("ftp.port", String.valueOf(puerto));
        System.setProperty("ftp.user", "prueba");
        System.setProperty("ftp.password", "clave");

        pdf = crearPdf(NRO, LINEAS);
    }

    static File crearPdf(String nro, String[] lineas) throws Exception {
        // The file is named nro + ".pdf" in a fresh temporary folder; the upload and download
        // checks look for that same name.
        File pdf = new File(Files.createTempDirectory("pdf").toFile(), nro + ".pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage pagina = new PDPage();
            doc.addPage(pagina);
            try (PDPageContentStream texto = new PDPageContentStream(doc, pagina)) {
                texto.beginText();
                // Helvetica at 8 pt with a leading of 12, starting at (30, 750); each entry
                // becomes its own text line through newLine.
                texto.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 8);
                texto.setLeading(12);
                texto.newLineAtOffset(30, 750);
                for (String linea : lineas) {
                    texto.showText(linea);
                    texto.newLine();
                }
                texto.endText();
            }
            doc.save(pdf);
        }
        return pdf;
    }

    @AfterClass
    public static void pararFtp() {
        servidor.stop();
    }

    @Before
    public void datos() throws Exception {
        Dialogos.iniciar();
        // The despacho_detalle rows are deleted before their despacho rows. The first purchase is
        // seeded with colour ROJO while the PDF says BLANCO, which produces the colour error. The
        // third chassis is not in the PDF and is used for adding a vehicle by hand.
        ejecutar("DELETE FROM despacho_detalle WHERE dd_id_despacho IN (SELECT dp_id FROM despacho WHERE dp_nrodespacho = '" + NRO + "')",
                "DELETE FROM despacho_detalle WHERE dd_id_despacho IN (SELECT dp_id FROM despacho WHERE dp_nrodespacho IN ('" + NRO2 + "', '" + NRO3 + "'))",
                "DELETE FROM despacho WHERE dp_nrodespacho IN ('" + NRO + "', '" + NRO2 + "', '" + NRO3 + "')",
                "DELETE FROM detalle_compra WHERE dc_chasis IN ('NSP130-2001234', 'NZE161-3004567', 'KSP90-0001')",
                "INSERT INTO detalle_compra (dc_modelo, dc_anio, dc_color, dc_chasis, dc_proveedor, dc_chofer, dc_tipo) VALUES "
                + "('TOYOTA VITZ', '2015', 'ROJO', 'NSP130-2001234', 'PROV JP', 'RAMON CHOFER', 0), "
                + "('TOYOTA AXIO', '2016', 'GRIS', 'NZE161-3004567', 'PROV JP', 'RAMON CHOFER', 1), "
                + "('TOYOTA RACTIS', '2014', 'NEGRO', 'KSP90-0001', 'PROV JP', 'RAMON CHOFER', 0)",
                "INSERT INTO areas_trabajos (at_id, at_descripcion) VALUES (13, 'CHOFER') ON CONFLICT DO NOTHING",
                "DELETE FROM empleado WHERE emp_nro = 9801",
                "INSERT INTO empleado (emp_nro, emp_nombre, emp_apelli) VALUES (9801, 'RAMON', 'CHOFER')",
                "DELETE FROM area_trabajo_empleado WHERE ate_empleado = 9801",
                "INSERT INTO area_trabajo_empleado (ate_area_trabajo, ate_empleado) VALUES (13, 9801)",
                "DELETE FROM chofer_camion WHERE cc_empleado = 9801",
                "INSERT INTO chofer_camion (cc_empleado, cc_chapa, cc_carreta) VALUES (9801, 'AB1234', 'CD5678')");
        form = new FormCargaPdfFNuevvo(null, false);
        form.Login(4, true, null);
        form.setVisible(true);
        // Kept in a field because most tests read the calculation grid.
        calculo = campo(form, "tablaCalculo");
    }

    @After
    public void cerrar() {
        form.dispose();
    }

    void cargarYRecalcular() throws Exception {
        // Recalcular fills tablaCalculo from the vehicles the drop loaded.
        llamar(form, "handleDroppedFiles", List.of(pdf));
        ((JButton) campo(form, "btnRecalcular")).doClick();
    }

    @Test
    public void leeElPdfYCalculaLosCostosPorVehiculo() throws Exception {
        cargarYRecalcular();
        assertEquals(NRO, ((JTextField) campo(form, "txtDespachoNro")).getText());
        // The driver is chosen from the plates line, which matches the chofer_camion row seeded
        // for employee 9801.
        assertEquals("7.300,00", ((JTextField) campo(form, "txtCotizacion")).getText());
        assertEquals("RAMON CHOFER", ((JComboBox<?>) campo(form, "comboChoferes")).getSelectedItem());
        assertEquals("2", ((JTextField) campo(form, "txtCantidad")).getText());
        JTable lista = campo(form, "tablaListaVehiculo");
        assertEquals("NZE161-3004567", lista.getValueAt(1, 1));
        assertEquals("6.000,00", lista.getValueAt(1, 3));

        // The grid has two vehicle rows and a totals row. Row 2, column 21 equals TOTAL GENERAL:
        // 12.605.750 + 14.981.900 = 27.587.650, and the second figure is checked when the dispatch
        // is saved.
        assertEquals(3, calculo.getRowCount());
        assertEquals("7.300.000,00", calculo.getValueAt(0, 10));
        assertEquals("12.605.750,00", calculo.getValueAt(0, 21));
        assertEquals("100.000,00", calculo.getValueAt(1, 24));
        assertEquals("27.587.650,00", calculo.getValueAt(2, 21));
        assertEquals(0, ((javax.swing.table.TableModel) campo(form, "modelo")).getRowCount());
        assertEquals("", ((JLabel) campo(form, "lblMensaje")).getText());
        // Column 3 shows ERROR_COLOR because the PDF colour differs from the stored one.
        // btnFiltrar lists each mismatch as chassis, field and PDF value.
        assertEquals("ERROR_COLOR", calculo.getValueAt(0, 3));

        FormListadoerrores errores = abrir(form, "btnFiltrar", FormListadoerrores.class);
        JTable tabla = campo(errores, "tabla");
        assertEquals("NSP130-2001234|COLOR|BLANCO", tabla.getValueAt(0, 0) + "|" + tabla.getValueAt(0, 1) + "|" + tabla.getValueAt(0, 2));
        errores.dispose();

        calculo.setRowSelectionInterval(0, 0);
        // A double click (click count 2) at (5, 5) on the selected row. despues runs it later so
        // this thread can reach esperar and catch the editing dialog.
        despues(() -> calculo.dispatchEvent(new MouseEvent(calculo, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
        FormModificarDetalleChile editar = esperar(FormModificarDetalleChile.class);
        ((JTextField) campo(editar, "txtColor")).setText("blanco");
        ((JButton) campo(editar, "btnGuardar")).doClick();
        // The pause lets the grid refresh; the colour typed as "blanco" is shown and stored in
        // upper case.
        Thread.sleep(300);
        assertEquals("BLANCO", calculo.getValueAt(0, 3));
        assertEquals("BLANCO", valor("SELECT dc_color FROM detalle_compra WHERE dc_chasis = 'NSP130-2001234'"));
    }

    @Test
    public void guardaElDespachoSubeElPdfYLoVuelveACargar() throws Exception {
        // Matching the PDF colour first means no colour error stands in the way of saving.
        ejecutar("UPDATE detalle_compra SET dc_color = 'BLANCO' WHERE dc_chasis = 'NSP130-2001234'");
        cargarYRecalcular();
        ((JButton) campo(form, "btnGuardar")).doClick();
        assertEquals("GUARDADO CON EXITO", Dialogos.ultimo());
        String id = valor("SELECT dp_id FROM despacho WHERE dp_nrodespacho = '" + NRO + "'");
        assertEquals("RAMON CHOFER|2|7300", valor("SELECT dp_chofer||'|'||dp_cantidad||'|'||dp_cotizacion FROM despacho WHERE dp_id = " + id));
        // Each detail row stores the vehicle's dispatch cost in Gs, the same figures as column 21
        // of the grid.
        assertEquals("NSP130-2001234:12605750 NZE161-3004567:14981900",
                valor("SELECT string_agg(dd_chasis_nro||':'||dd_costo_de_despacho_gs, ' ' ORDER BY dd_id) FROM despacho_detalle WHERE dd_id_despacho = " + id));
        assertEquals("2", valor("SELECT count(*) FROM detalle_compra WHERE dc_despachoid = " + id));
        // The file uploaded over FTP must match the dropped PDF byte for byte.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(new File(ftpHome, NRO + ".pdf").toPath()));

        // Dropping the same PDF again after saving is refused and disables Guardar.
        llamar(form, "handleDroppedFiles", List.of(pdf));
        assertEquals("EL DESPACHO YA FUE PROCESADO", Dialogos.ultimo());
        assertFalse(((JButton) campo(form, "btnGuardar")).isEnabled());

        // pasarDatos reloads a saved dispatch by id, rebuilding the vehicle list and the totals
        // row.
        FormCargaPdfFNuevvo.pasarDatos(Integer.parseInt(id));
        assertEquals(NRO, ((JTextField) campo(form, "txtDespachoNro")).getText());
        assertEquals(2, ((JTable) campo(form, "tablaListaVehiculo")).getRowCount());
        assertEquals("27.587.650,00", calculo.getValueAt(2, 21));

        File carpeta = Files.createTempDirectory("descarga").toFile();
        // Descargar opens a file chooser; despues lets elegirArchivo pick the folder before the
        // success message is awaited.
        despues(((JButton) campo(form, "btnDescargar"))::doClick);
        elegirArchivo(carpeta);
        Dialogos.esperarMensaje("Archivo descargado correctamente");
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(new File(carpeta, NRO + ".pdf").toPath()));
    }

    /**
     * Saves a variant of LINEAS under nro that holds only the third chassis and returns the new
     * dispatch id.
     */
    String guardarNuevo(String nro) throws Exception {
        List<String> lineas = new java.util.ArrayList<>(List.of(LINEAS));
        lineas.set(0, "DESPACHO NUMERO: " + nro);
        // Indices 5 to 11 are seven lines: both vehicles' three lines each plus the FOB line in
        // between. The third vehicle's three lines go in at index 5.
        lineas.subList(5, 12).clear();
        lineas.addAll(5, List.of("8703.23.10.000 20", "********** 3.000,00",
                "MODELO VEHICULO = TOYOTA RACTIS NRO CHASIS = KSP90-0001 ANIO FABRICACION = 2014 COLOR = NEGRO"));
        llamar(form, "handleDroppedFiles", List.of(crearPdf(nro, lineas.toArray(new String[0]))));
        ((JButton) campo(form, "btnRecalcular")).doClick();
        ((JButton) campo(form, "btnGuardar")).doClick();
        assertEquals("GUARDADO CON EXITO", Dialogos.ultimo());
        String nuevo = valor("SELECT dp_id FROM despacho WHERE dp_nrodespacho = '" + nro + "'");
        assertEquals("KSP90-0001", valor("SELECT string_agg(dd_chasis_nro, ' ') FROM despacho_detalle WHERE dd_id_despacho = " + nuevo));
        assertEquals(nuevo, valor("SELECT dc_despachoid FROM detalle_compra WHERE dc_chasis = 'KSP90-0001'"));
        assertTrue(new File(ftpHome, nro + ".pdf").exists());
        return nuevo;
    }

    @Test
    public void unDespachoReabiertoSeActualizaYTrasGuardarOSalirElSiguienteSeGuardaComoNuevo() throws Exception {
        ejecutar("UPDATE detalle_compra SET dc_color = 'BLANCO' WHERE dc_chasis = 'NSP130-2001234'");
        cargarYRecalcular();
        ((JButton) campo(form, "btnGuardar")).doClick();
        String id = valor("SELECT dp_id FROM despacho WHERE dp_nrodespacho = '" + NRO + "'");
        FormCargaPdfFNuevvo.pasarDatos(Integer.parseInt(id));
        ((JTextField) campo(form, "txtJornal")).setText("150.000,00");
        ((JButton) campo(form, "btnGuardar")).doClick();
        assertEquals("GUARDADO CON EXITO", Dialogos.ultimo());
        assertEquals("150000", valor("SELECT round(dp_jornal) FROM despacho WHERE dp_id = " + id));
        // The next save after that update gets a different id, so the reopened dispatch is let go
        // once it is saved.
        assertNotEquals(id, guardarNuevo(NRO2));

        FormCargaPdfFNuevvo.pasarDatos(Integer.parseInt(id));
        ((JButton) campo(form, "btnSalir")).doClick();
        assertFalse(form.isDisplayable());
        form = new FormCargaPdfFNuevvo(null, false);
        form.Login(4, true, null);
        form.setVisible(true);
        assertNotEquals(id, guardarNuevo(NRO3));
        // The original dispatch still has its two detail rows after both new saves.
        assertEquals(NRO + "|2", valor("SELECT dp_nrodespacho||'|'||count(dd_id) FROM despacho JOIN despacho_detalle ON dd_id_despacho = dp_id WHERE dp_id = " + id + " GROUP BY dp_nrodespacho"));
    }

    @Test
    public void unPdfSinIvaDespachanteNiJornalCargaSusVehiculos() throws Exception {
        List<String> lineas = new java.util.ArrayList<>(List.of(LINEAS));
        // Without these two lines the vehicles still load; Jornal shows "0,00" and the IVA field
        // shows "80.000,00".
        lineas.removeIf(l -> l.startsWith("IVA DESPACHANTE") || l.startsWith("JORNAL"));
        llamar(form, "handleDroppedFiles", List.of(crearPdf(NRO, lineas.toArray(new String[0]))));
        assertEquals(2, ((JTable) campo(form, "tablaListaVehiculo")).getRowCount());
        assertEquals("0,00", ((JTextField) campo(form, "txtJornal")).getText());
        assertEquals("80.000,00", ((JTextField) campo(form, "txtIvaCano")).getText());
    }

    @Test
    public void unDespachoCargadoAManoSinPdfSeGuarda() throws Exception {
        // Manual entry: the number, rate and driver are typed, and the vehicle comes from
        // Form_Calculo.
        FormCargaPdfFNuevvo.RutaPDf = null; // as when the program starts
        ((JTextField) campo(form, "txtDespachoNro")).setText(NRO2);
        ((JTextField) campo(form, "txtCotizacion")).setText("7.300,00");
        ((JComboBox<?>) campo(form, "comboChoferes")).setSelectedItem("RAMON CHOFER");
        Form_Calculo agregar = abrir(form, "jButton1", Form_Calculo.class);
        JTable tabla = campo(agregar, "tabla");
        // Row 2 of Form_Calculo is the third chassis; column 2 takes the tariff and column 3 the
        // value.
        tabla.setValueAt("20", 2, 2);
        tabla.setValueAt("3.000,00", 2, 3);
        tabla.setRowSelectionInterval(2, 2);
        ((JButton) campo(agregar, "btnAgregar")).doClick();
        ((JButton) campo(form, "btnRecalcular")).doClick();
        ((JButton) campo(form, "btnGuardar")).doClick();
        // Without a PDF the save first warns about the file type name, the second-to-last message,
        // and still saves.
        assertEquals("Debe ingresar el nombre del tipo de archivo!", Dialogos.mensajes.get(Dialogos.mensajes.size() - 2));
        assertEquals("GUARDADO CON EXITO", Dialogos.ultimo());
        assertEquals("KSP90-0001", valor("SELECT string_agg(dd_chasis_nro, ' ') FROM despacho_detalle JOIN despacho ON dd_id_despacho = dp_id WHERE dp_nrodespacho = '" + NRO2 + "'"));
    }

    @Test
    public void agregaVehiculosDelChoferAMano() throws Exception {
        cargarYRecalcular();
        Form_Calculo agregar = abrir(form, "jButton1", Form_Calculo.class);
        JTable tabla = campo(agregar, "tabla");
        // Form_Calculo lists all three purchases seeded for the driver, including the one missing
        // from the PDF.
        assertEquals(3, tabla.getRowCount());
        assertEquals("KSP90-0001", tabla.getValueAt(2, 1));
        tabla.setValueAt("20", 2, 2);
        tabla.setValueAt("3.000,00", 2, 3);
        tabla.setRowSelectionInterval(2, 2);
        ((JButton) campo(agregar, "btnAgregar")).doClick();
        JTable lista = campo(form, "tablaListaVehiculo");
        assertEquals(3, lista.getRowCount());
        assertEquals("KSP90-0001", lista.getValueAt(2, 1));
        assertEquals("3", ((JTextField) campo(form, "txtCantidad")).getText());
    }

    @Test
    public void exportaImprimeYBuscaUnChasis() throws Exception {
        cargarYRecalcular();
        ((JButton) campo(form, "btnExportarExcel")).doClick();
        // Export puts the grid text on the system clipboard, so this check needs a desktop
        // session.
        String copiado = (String) java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.stringFlavor);
        assertTrue(copiado, copiado.contains("NZE161-3004567"));

        File salida = File.createTempFile("despacho", ".pdf");
        despues(((JButton) campo(form, "btnImprimir"))::doClick);
        elegirArchivo(salida);
        Dialogos.esperarMensaje("PDF generado");
        try (PDDocument doc = org.apache.pdfbox.Loader.loadPDF(salida)) {
            // The printed PDF is read back with PDFTextStripper and must contain the first
            // chassis.
            assertTrue(new org.apache.pdfbox.text.PDFTextStripper().getText(doc).contains("NSP130-2001234"));
        }

        JTextField buscador = campo(form, "txtBuscador");
        buscador.setText("3004567");
        // The key handler is called directly with Enter; "3004567" is part of the second chassis
        // only, so row 1 becomes selected.
        llamar(form, "txtBuscadorKeyPressed", new java.awt.event.KeyEvent(buscador, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0,
                java.awt.event.KeyEvent.VK_ENTER, '\n'));
        assertEquals(1, calculo.getSelectedRow());
    }
}
