/*
 * Drives the Cobranza collections window through its own Swing components against a live database,
 * with no mocks. Each test seeds two users, three clients, two cities, one collection state and
 * four credits (99001 to 99004) of responsible 9901. It then opens the form as manager 9901 and
 * loads the table by pressing the search button. Tests change filters, press keys or buttons and
 * answer dialogs, then check table cells, the counter and total fields, stored columns or report
 * text. The shared fields form and tabla are set by abrir, so abrir must run before buscar or
 * creditos, and the form is disposed after every test.
 */
package Cobranzas;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;
import static pruebas.Pantallas.*;

import CambioAceite.FIngresoMontoVenta;
import Model.UsuarioVO;
import Util.utGen;
import formularios.DlgBuscadorCiente;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.table.JTableHeader;
import jdbc.Conexion;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import pruebas.Dialogos;
import pruebas.Reportes;

public class CobranzaTest {

    /**
     * Evaluated once per class load; credit 99001 gets it as its last agenda date, which is what
     * makes the agenda counter read 1 in the first test.
     */
    static final String HOY = new utGen().fechaActual();
    Cobranza form;
    JTable tabla;

    /** Four credits of responsible 9901: two of clients' accounts that are late, one up to date, one of an employee. */
    @Before
    public void datos() throws Exception {
        Dialogos.iniciar();
        // Deletes come before inserts so the fixed 99xxx rows can be seeded again on every run;
        // cities and the state are not deleted, hence ON CONFLICT DO NOTHING. Credit 99001 is 40
        // days late in currency 1, 99002 is 95 days late in currency 2 with a message sent and
        // operation type 8, 99003 has 0 days late, and 99004 is flagged as an employee account.
        ejecutar("DELETE FROM usuario WHERE us_nro IN (9901, 9902)",
                "INSERT INTO usuario (us_nro, us_login, us_clave, us_gerente, us_responsable) VALUES (9901, 'gerente99', 'x', 1, 1), (9902, 'cobra99', 'x', 0, 1)",
                "DELETE FROM ventacre WHERE venc_nro BETWEEN 99001 AND 99004",
                "DELETE FROM clientes WHERE cli_cedula IN ('C9901', 'C9902', 'C9903')",
                "INSERT INTO ciudades (ciu_nro, ciu_nombre) VALUES (9901, 'CIUDAD UNO'), (9902, 'CIUDAD DOS') ON CONFLICT DO NOTHING",
                "INSERT INTO estadocobranza (id, descripcion) VALUES (9901, 'EN GESTION 99') ON CONFLICT DO NOTHING",
                "INSERT INTO clientes (cli_cedula, cli_nombre, cli_apelli, cli_ciudad) VALUES ('C9901', 'JUAN', 'COBRO', 9901), "
                + "('C9902', 'ANA', 'DEUDA', 9902), ('C9903', 'LUIS', 'EMPLEADO', 9901)",
                "INSERT INTO ventacre (venc_nro, venc_cliente, venc_fecha, venc_saldo, venc_moneda, venc_responsable, venc_diasatraso, "
                + "venc_cantidadcuotasatrasada, venc_ultimopago, venc_ultimaagenda, venc_mensajeenviado, venc_tipoperacion, venc_empleado, venc_cobrar) VALUES "
                + "(99001, 'C9901', '01/01/2026', 1500000, 1, 9901, 40, 2, 'SIN PAGO', '" + HOY + "', 0, 0, 0, 9901), "
                + "(99002, 'C9902', '01/02/2026', 800, 2, 9901, 95, 3, '10/10/2026', '', 1, 8, 0, 0), "
                + "(99003, 'C9901', '01/03/2026', 300000, 1, 9901, 0, 0, '01/12/2026', '', 0, 0, 0, 0), "
                + "(99004, 'C9903', '01/03/2026', 200000, 1, 9901, 10, 1, 'SIN PAGO', '', 0, 0, 1, 0)");
        abrir(9901, 1);
    }

    /**
     * Registers a UsuarioVO with the given code and manager flag as the current user in Conexion
     * before building and logging in the form. Only for managers is comboUsuario set to user 9901.
     * The method ends with a search, so tabla already holds rows when it returns.
     */
    void abrir(int usuario, int gerente) throws Exception {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(usuario);
        usua.setUs_estadogerente(gerente);
        Conexion.setUsua(usua);
        form = new Cobranza(null, false);
        form.Login(usuario, true, usua);
        // tabla is looked up again on every call, so a test that reopens the form through abrir
        // reads the new table, not the disposed one.
        tabla = campo(form, "tabla");
        if (gerente == 1) {
            ((JComboBox<?>) campo(form, "comboUsuario")).setSelectedItem("9901 - gerente99");
        }
        form.setVisible(true);
        buscar();
    }

    @After
    public void cerrar() {
        form.dispose();
    }

    /**
     * The search is run by clicking btnGuardar, not by any separate method.
     */
    void buscar() throws Exception {
        ((JButton) campo(form, "btnGuardar")).doClick();
    }

    /**
     * Joins column 0 of every row with single spaces, so rows 99001 and 99002 give "99001 99002"
     * and an empty table gives "".
     */
    String creditos() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabla.getRowCount(); i++) {
            s.append(s.length() == 0 ? "" : " ").append(tabla.getValueAt(i, 0));
        }
        return s.toString();
    }

    String texto(String campo) throws Exception {
        return ((JTextField) campo(form, campo)).getText();
    }

    /**
     * Index 0 is used throughout to reset a combo, and the other filters still work after that, so
     * index 0 acts as no filter.
     */
    void seleccionar(String combo, int indice) throws Exception {
        ((JComboBox<?>) campo(form, combo)).setSelectedIndex(indice);
    }

    @Test
    public void listaLosCreditosConSusColumnasContadoresYTotales() throws Exception {
        // The default load leaves out 99003, which has 0 days late, and 99004, the employee
        // account. Operation type 0 shows as VENTA and type 8 as INICIAR DEUDA, and amounts use
        // dots for thousands and a comma before the decimals.
        assertEquals("99001 99002", creditos());
        assertEquals("C9901 - JUAN COBRO", tabla.getValueAt(0, 1));
        assertEquals("VENTA", tabla.getValueAt(0, 3));
        assertEquals("1.500.000,00", tabla.getValueAt(0, 4));
        assertEquals("INICIAR DEUDA", tabla.getValueAt(1, 3));
        assertEquals("DOLARES", tabla.getValueAt(1, 5));
        assertEquals("EN GESTION 99", tabla.getValueAt(0, 10));
        assertEquals("CIUDAD DOS", tabla.getValueAt(1, 19));
        // The counters read 2 rows listed, 1 with today's agenda (99001), 1 with a message sent
        // (99002) and 0 pending. The totals are split by currency: 1.500.000,00 guaranies from
        // 99001 and 800,00 dollars from 99002.
        assertEquals("2|1|1|0", texto("txtContador") + "|" + texto("txtContadorAgendados") + "|" + texto("txtContadorMensaje") + "|" + texto("txtContadorFalta"));
        assertEquals("1.500.000,00|800,00", texto("txtGs") + "|" + texto("txtUs"));
    }

    @Test
    public void cadaFiltroAcotaLaLista() throws Exception {
        ((AbstractButton) campo(form, "rbAldia")).setSelected(true);
        buscar();
        // Selecting rbTodosPrimero after each radio filter restores the default list before the
        // next filter is tried.
        assertEquals("99003", creditos());
        ((AbstractButton) campo(form, "rbTodosPrimero")).setSelected(true);

        ((AbstractButton) campo(form, "rbCuarta")).setSelected(true);
        buscar();
        // rbCuarta keeps only 99002, the credit with 95 days and 3 installments late.
        assertEquals("99002", creditos());
        ((AbstractButton) campo(form, "rbTodosPrimero")).setSelected(true);

        seleccionar("comboCuenta", 1);
        buscar();
        // Index 1 of comboCuenta shows only 99004, the credit with venc_empleado = 1.
        assertEquals("99004", creditos());
        seleccionar("comboCuenta", 0);

        // Each row holds a combo name, the index to pick and the expected list. The combo name is
        // passed as the assertion message so a failure shows which combo it was. Both the currency
        // and generated filters at index 2 single out 99002, and the payment filter at index 1
        // keeps 99001, which has 'SIN PAGO'.
        String[][] combos = {{"comboMoneda", "2", "99002"}, {"comboGenerado", "2", "99002"}, {"comboPagoss", "1", "99001"}};
        for (String[] c : combos) {
            seleccionar(c[0], Integer.parseInt(c[1]));
            buscar();
            assertEquals(c[0], c[2], creditos());
            seleccionar(c[0], 0);
        }
        ((JComboBox<?>) campo(form, "comboEstado")).setSelectedItem("9901 - EN GESTION 99");
        buscar();
        // States are chosen by their "code - description" text; only 99001 has venc_cobrar 9901.
        assertEquals("99001", creditos());
        seleccionar("comboEstado", 0);

        ((JTextField) campo(form, "txtCli")).setText("ana deu");
        buscar();
        // Lower-case partial words "ana deu" must match client ANA DEUDA.
        assertEquals("99002", creditos());
        ((JTextField) campo(form, "txtCli")).setText("");

        ((AbstractButton) campo(form, "checkCiudad")).setSelected(true);
        // The city code reaches the form through the static pasarID instead of a combo; only
        // client C9901 of 99001 lives in city 9901.
        Cobranza.pasarID(9901);
        buscar();
        assertEquals("99001", creditos());
        ((AbstractButton) campo(form, "checkCiudad")).setSelected(false);

        JTextField cedula = campo(form, "txtCodCliente");
        cedula.setText("C9902");
        tecla(cedula, KeyEvent.VK_ENTER);
        // Pressing Enter in the cédula field fills the name as "surname, name". The chkCliente
        // check then limits the list to that client.
        assertEquals("DEUDA, ANA", texto("txtCliNombre"));
        ((AbstractButton) campo(form, "chkCliente")).setSelected(true);
        buscar();
        assertEquals("99002", creditos());
    }

    @Test
    public void elFiltroDeColumnasSeAbreConClicDerechoYMantieneLosTotales() throws Exception {
        ((JButton) campo(form, "btnFiltro")).doClick();
        // After btnFiltro is pressed, a right-button press at the centre of header column 5, the
        // currency column, opens a filter popup. The popup is then taken as the first element of
        // the menu selection path.
        JTableHeader cabecera = tabla.getTableHeader();
        Rectangle moneda = cabecera.getHeaderRect(5);
        cabecera.dispatchEvent(new MouseEvent(cabecera, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                moneda.x + moneda.width / 2, moneda.height / 2, 1, true, MouseEvent.BUTTON3));
        JPopupMenu filtro = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        // Inside the popup, child 0 is a panel whose child 1 is a scroll pane holding the list of
        // values, and whose child 2 holds the buttons, the third of which applies the filter.
        JList<?> valores = (JList<?>) ((JScrollPane) ((Container) filtro.getComponent(0)).getComponent(1)).getViewport().getView();
        for (int i = 0; i < valores.getModel().getSize(); i++) {
            if (valores.getModel().getElementAt(i).toString().equals("GUARANIES")) {
                valores.setSelectedIndex(i);
                tecla(valores, KeyEvent.VK_SPACE);
            }
        }
        ((JButton) ((Container) ((Container) filtro.getComponent(0)).getComponent(2)).getComponent(2)).doClick();
        // Toggling GUARANIES with the space key and applying the filter leaves only the dollar
        // row. The counters drop to 1|0|1|0 and the guarani total to 0,00, so the counters and
        // totals follow the visible rows only.
        assertEquals("1|0|1|0", texto("txtContador") + "|" + texto("txtContadorAgendados") + "|" + texto("txtContadorMensaje") + "|" + texto("txtContadorFalta"));
        assertEquals("0,00|800,00", texto("txtGs") + "|" + texto("txtUs"));
    }

    @Test
    public void laTeclaRFijaLaRecompensa() throws Exception {
        tabla.setRowSelectionInterval(0, 0);
        // The R key is sent through despues so the test can go on to find the FIngresoMontoVenta
        // dialog it opens.
        despues(() -> tecla(tabla, KeyEvent.VK_R));
        FIngresoMontoVenta monto = esperar(FIngresoMontoVenta.class);
        ((JTextField) campo(monto, "txtMonto")).setText("250.000");
        ((JButton) campo(monto, "btnAceptar")).doClick();
        Dialogos.esperarMensaje("Actualizado con Exito!!");
        // The typed "250.000" is stored as 250000 on the selected credit 99001 only; 99002 keeps
        // 0.
        assertEquals("250000", valor("SELECT venc_recompensa::int FROM ventacre WHERE venc_nro = 99001"));
        assertEquals("0", valor("SELECT venc_recompensa FROM ventacre WHERE venc_nro = 99002"));
    }

    @Test
    public void imprimeElListadoYLosBoletosYExportaAExcel() throws Exception {
        // createTempFile gets an empty suffix, and the workbook is then read at that path plus
        // ".xls". The export is therefore expected to add the extension itself.
        File xls = File.createTempFile("cobranza", "");
        despues(((JButton) campo(form, "jButton7"))::doClick);
        elegirArchivo(xls);
        Dialogos.esperarMensaje("TABLAS EXPORTADOS CON EXITOS!");
        // jxl's getCell takes the column first, so cell (0,2) is the first column of the third
        // row: header, 99001, then 99002.
        jxl.Sheet hoja = jxl.Workbook.getWorkbook(new File(xls.getPath() + ".xls")).getSheet("Cobranza");
        assertEquals("NRO CREDITO", hoja.getCell(0, 0).getContents());
        assertEquals("99002", hoja.getCell(0, 2).getContents());

        // Login is called again with code 1989 and the stored user before the ticket button is
        // pressed. The ticket text must hold the client name, the cédula shown only as its last
        // three characters (C9902 gives ***902) and the city.
        form.Login(1989, true, Conexion.getUsua());
        ((JButton) campo(form, "jButton11")).doClick();
        String boletos = Reportes.texto();
        assertTrue(boletos, boletos.contains("ANA DEUDA") && boletos.contains("C.I. ***902") && boletos.contains("CIUDAD UNO"));

        ((JComboBox<?>) campo(form, "comboEstado")).setSelectedItem("9901 - EN GESTION 99");
        buscar();
        ((JButton) campo(form, "jButton2")).doClick();
        String listado = Reportes.texto();
        // After filtering by state, the list report must carry the state header "ESTADO: 9901" and
        // the matching credit with its formatted amount.
        assertTrue(listado, listado.contains("ESTADO: 9901") && listado.contains("C9901 - JUAN COBRO") && listado.contains("1.500.000,00"));
    }

    @Test
    public void elVisorDelReporteSeUsaConLaCobranzaModalAbierta() throws Exception {
        form.dispose();
        // The form is rebuilt as modal (true), so setVisible blocks. That is why it goes through
        // despues, with esperar waiting for the window to show.
        form = new Cobranza(null, true);
        form.Login(9901, true, Conexion.getUsua());
        ((JComboBox<?>) campo(form, "comboUsuario")).setSelectedItem("9901 - gerente99");
        despues(() -> form.setVisible(true));
        esperar(Cobranza.class);
        buscar();
        despues(((JButton) campo(form, "jButton2"))::doClick);
        JasperViewer visor = esperar(JasperViewer.class);
        // The viewer's inner fields are reached by name through campo to read its zoom and find
        // the zoom-in button.
        JRViewerController contexto = campo(campo(visor, "viewer"), "viewerContext");
        float zoom = contexto.getZoom();
        JButton acercar = campo(campo(campo(visor, "viewer"), "tlbToolBar"), "btnZoomIn");
        // The pause lets the viewer lay out before its screen position is read. A real Robot click
        // then checks that the viewer accepts mouse input while the modal form is open, which
        // needs a real display.
        Thread.sleep(500);
        Point punto = acercar.getLocationOnScreen();
        Robot robot = new Robot();
        robot.mouseMove(punto.x + acercar.getWidth() / 2, punto.y + acercar.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        Thread.sleep(300);
        // The viewer is closed before the assertion, so it is not left open if the zoom check
        // fails.
        visor.dispose();
        assertTrue(contexto.getZoom() > zoom);
    }

    @Test
    public void lasBusquedasDeClienteYCiudadDevuelvenSuEleccion() throws Exception {
        // Picking C9902 in the client search dialog must fill txtCodCliente and reload the table
        // to 99002; the sleeps give the results time to arrive.
        elegir(pruebas.Pantallas.abrir(form, "btnVercli", DlgBuscadorCiente.class), "C9902");
        Thread.sleep(300);
        assertEquals("C9902", texto("txtCodCliente"));
        assertEquals("99002", creditos());

        elegir(pruebas.Pantallas.abrir(form, "jButton10", FormBuscadorCiudades.class), "CIUDAD DOS");
        Thread.sleep(300);
        // The city search must set cmbCiudad to the chosen city in "code - name" form.
        assertEquals("9902 - CIUDAD DOS", ((JComboBox<?>) campo(form, "cmbCiudad")).getSelectedItem());
    }

    @Test
    public void unCobradorSoloVeSusCreditosYNoApruebaCambios() throws Exception {
        form.dispose();
        // Credit 99002 is moved to collector 9902 before reopening the form as that non-manager
        // user.
        ejecutar("UPDATE ventacre SET venc_responsable = 9902 WHERE venc_nro = 99002");
        abrir(9902, 0);
        assertFalse(((JComboBox<?>) campo(form, "comboUsuario")).isEnabled());
        assertEquals("9902 - cobra99", ((JComboBox<?>) campo(form, "comboUsuario")).getSelectedItem());
        assertEquals("99002", creditos());
        // For a non-manager, the user combo is disabled and fixed on their own user, only their
        // own credit 99002 is listed, and the approval button is disabled.
        assertFalse(((JButton) campo(form, "btnListAorob")).isEnabled());
    }
}
