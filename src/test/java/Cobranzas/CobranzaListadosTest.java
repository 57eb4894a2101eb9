/*
 * Exercises the collections listings reached from the Cobranza form against a real database.
 * Before each test, datos rebuilds a fixed set of users, clients, credits 99201 to 99203,
 * instalments, calls and a sale, and opens the form as manager 1989. Each listing is then filtered
 * through its own search box, and the shown rows are checked, mostly through the columna helper.
 * The last test drives FormListadoCambioFechaCobranza end to end: it saves date changes, checks
 * the instalments in the database and annuls them again.
 */
package Cobranzas;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;
import static pruebas.Pantallas.*;

import Model.UsuarioVO;
import Util.DialogoBuscador;
import Util.utGen;
import formularios.FormDetalleventaNewBill;
import formularios.FormListadoCambioFechaCobranza;
import formularios.FromListCuotaModiRef1;
import formularios.Listados.FormDocumentosConAbogado;
import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.Conexion;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import pruebas.Dialogos;

public class CobranzaListadosTest {

    /**
     * Today's date as utGen writes it; used as ll_proxima so that the call on 99201 falls due
     * today.
     */
    static final String HOY = new utGen().fechaActual();
    Cobranza form;

    @Before
    public void datos() throws Exception {
        Dialogos.iniciar();
        // Every DELETE comes before its INSERT, so a rerun against the same database finds no
        // leftover rows with these keys. Credit 99203 has instalment 1 paid and 2 and 3 unpaid, so
        // the date-change form lists two rows for it.
        ejecutar("DELETE FROM usuario WHERE us_nro IN (1989, 9921, 9922)",
                "INSERT INTO usuario (us_nro, us_login, us_clave, us_gerente, us_responsable, us_abogado) VALUES "
                + "(1989, 'jefe', 'x', 1, 1, 0), (9921, 'cobrador21', 'x', 0, 1, 0), (9922, 'abogado22', 'x', 0, 0, 1)",
                "DELETE FROM ventacre WHERE venc_nro IN (99201, 99202, 99203)",
                "DELETE FROM vencuota WHERE vcta_nrocredito IN (99201, 99202, 99203)",
                "DELETE FROM llamadas WHERE ll_credito IN (99201, 99202)",
                "DELETE FROM cabe_cambiofecha WHERE ca_credito = 99203",
                "DELETE FROM clientes WHERE cli_cedula IN ('L9921', 'L9922')",
                "INSERT INTO clientes (cli_cedula, cli_nombre, cli_apelli) VALUES ('L9921', 'MARTA', 'LISTADA'), ('L9922', 'OSCAR', 'OTRO')",
                "INSERT INTO ventacre (venc_nro, venc_cliente, venc_fecha, venc_saldo, venc_moneda, venc_responsable, venc_abogado, venc_tipoperacion, venc_tipomodi) VALUES "
                + "(99201, 'L9921', '01/01/2026', 900000, 1, 9921, 9922, 10, 2), (99202, 'L9922', '01/01/2026', 100000, 1, 9921, 0, 10, 1), "
                + "(99203, 'L9921', '01/01/2026', 600000, 1, 9921, 0, 0, 0)",
                "INSERT INTO vencuota (vcta_nro, vcta_numcuota, vcta_nrocredito, vcta_fechavenci, vcta_totcuota, vcta_pagado) VALUES "
                + "(992011, 1, 99201, '10/01/2026', 900000, 0), (992031, 1, 99203, '10/01/2026', 200000, 1), "
                + "(992032, 2, 99203, '10/02/2026', 200000, 0), (992033, 3, 99203, '10/03/2026', 200000, 0)",
                "INSERT INTO llamadas (ll_credito, ll_cliente, ll_observacion, ll_proxima, ll_promesa, ll_fechapromesa, ll_montopromesa) VALUES "
                + "(99201, 'L9921', 'LLAMAR HOY', '" + HOY + "', 1, '01/01/2020', 50000), (99202, 'L9922', 'LLAMAR LUEGO', '01/01/2099', 0, '', 0)",
                "DELETE FROM ventacab WHERE ven_nro = 99201",
                "INSERT INTO ventacab (ven_nro, ven_fecha, ven_cliente, ven_total) VALUES (99201, '05/01/2026', 'L9921', 35000000)");
        // The user is placed in Conexion before the form is built, then passed again through
        // Login, as a manager (us_estadogerente 1).
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(1989);
        usua.setUs_estadogerente(1);
        Conexion.setUsua(usua);
        form = new Cobranza(null, false);
        form.Login(1989, true, usua);
    }

    @After
    public void cerrar() {
        form.dispose();
    }

    /**
     * Types the filter, posts the action event that Enter would fire, and joins the chosen column
     * of every row with single spaces. Rows 99201 and 99203 give "99201 99203", and an empty table
     * gives "".
     */
    static String columna(DialogoBuscador listado, String filtro, int columna) throws Exception {
        JTextField txt = campo(listado, "txtBuscar");
        txt.setText(filtro);
        txt.postActionEvent();
        JTable tabla = campo(listado, "tabla");
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabla.getRowCount(); i++) {
            s.append(s.length() == 0 ? "" : " ").append(tabla.getValueAt(i, columna));
        }
        return s.toString();
    }

    @Test
    public void losListadosMuestranSusFilasYFiltran() throws Exception {
        FormClienteCreditos clientes = abrir(form, "btnListado", FormClienteCreditos.class);
        // The lowercase filter still finds MARTA LISTADA, so the client search ignores case.
        assertEquals("99201 99203", columna(clientes, "marta listada", 2));
        assertEquals("", columna(clientes, "nadie", 2));
        clientes.dispose();

        FormDocumentosConAbogado abogado = abrir(form, "jButton3", FormDocumentosConAbogado.class);
        assertEquals("99201", columna(abogado, "abogado22", 1));
        abogado.dispose();

        FormListadoDeudaRefinanciacion refinanciados = abrir(form, "btnListadoDeRefiinanciacion", FormListadoDeudaRefinanciacion.class);
        // The assertions expect 99201 in the refinanced list and 99202 out of it, so filtering by
        // OSCAR, 99202's client, leaves the list empty.
        assertTrue(columna(refinanciados, "", 0).contains("99201"));
        assertFalse(columna(refinanciados, "", 0).contains("99202"));
        assertEquals("", columna(refinanciados, "OSCAR", 0));
        refinanciados.dispose();

        // Built directly, not through a button of the Cobranza form.
        FormDetalleventaNewBill ventas = new FormDetalleventaNewBill(null, false);
        assertEquals("99201", columna(ventas, "L9921", 0));
        ventas.dispose();
    }

    @Test
    public void elHistorialMuestraLasCuotasDelCreditoElegido() throws Exception {
        FromListCuotaModiRef1 historial = abrir(form, "jButton9", FromListCuotaModiRef1.class);
        // Filtering by cedula L9921 must show REFINANCIADO in column 4 for the credit.
        assertEquals("REFINANCIADO", columna(historial, "L9921", 4));
        JTable tabla = campo(historial, "tabla");
        tabla.setRowSelectionInterval(0, 0);
        // Enter on the selected history row must open FormListaCobros2, whose first row shows the
        // 10/01/2026 due date of 99201.
        despues(() -> tecla(tabla, java.awt.event.KeyEvent.VK_ENTER));
        FormListaCobros2 cuotas = esperar(FormListaCobros2.class);
        assertEquals("10/01/2026", ((JTable) campo(cuotas, "tabla")).getValueAt(0, 1));
        cuotas.dispose();
        historial.dispose();
    }

    @Test
    public void agendaYPromesasPorRangoDeFechas() throws Exception {
        FormListadoLLamadaAgenda agenda = abrir(form, "btnagendado", FormListadoLLamadaAgenda.class);
        ((javax.swing.JComboBox<?>) campo(agenda, "cmbResponsable")).setSelectedItem("9921 - cobrador21");
        ((JButton) campo(agenda, "btnBuscar")).doClick();
        JTable tabla = campo(agenda, "tabla");
        // Only 99201's call, due HOY, is listed for collector 9921; 99202's call is due in 2099.
        assertEquals(1, tabla.getRowCount());
        assertEquals("LLAMAR HOY", tabla.getValueAt(0, 3));
        agenda.dispose();

        FormListadoPromesaPago promesas = abrir(form, "jButton8", FormListadoPromesaPago.class);
        ((com.toedter.calendar.JDateChooser) campo(promesas, "txtDesde")).setDate(new java.text.SimpleDateFormat("dd/MM/yyyy").parse("01/12/2019"));
        ((javax.swing.JComboBox<?>) campo(promesas, "cmbResponsable")).setSelectedItem("9921 - cobrador21");
        ((JButton) campo(promesas, "btnBuscar")).doClick();
        tabla = campo(promesas, "tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals(99201, tabla.getValueAt(0, 0));
        promesas.dispose();
    }

    @Test
    public void unCambioDeFechaMueveLasCuotasYSuAnulacionLasDevuelve() throws Exception {
        FormListadoCambioFechaCobranza cambio = abrir(form, "btnCambiofecha", FormListadoCambioFechaCobranza.class);
        JTextField credito = campo(cambio, "txtCredito");
        credito.setText("99203");
        credito.postActionEvent();
        JTable cuotas = campo(cambio, "tablaCuotas");
        // Instalment 1 of 99203 is paid, so only 2 and 3 are offered.
        assertEquals(2, cuotas.getRowCount());
        ((JButton) campo(cambio, "btnGuardar")).doClick();
        // No new date and no motive yet, so the save is refused.
        assertEquals("INGRESE LAS NUEVAS FECHAS Y EL MOTIVO!", Dialogos.ultimo());
        cuotas.setValueAt("25/02/2026", 0, 3);
        cuotas.setValueAt("25/03/2026", 1, 3);
        ((JTextField) campo(cambio, "txtDetalle")).setText("cobra el 25");
        credito.setText("99202"); // typed but not confirmed with Enter: the loaded credit's instalments are the ones saved
        ((JButton) campo(cambio, "btnGuardar")).doClick();
        assertEquals("CAMBIO DE FECHA REGISTRADO", Dialogos.ultimo());
        String fechas = "SELECT string_agg(vcta_fechavenci, ' ' ORDER BY vcta_numcuota) FROM vencuota WHERE vcta_nrocredito = 99203";
        // Instalment 1 keeps its date while 2 and 3 move. The 15 days are 10/02/2026 to
        // 25/02/2026, and the motive is saved in upper case.
        assertEquals("10/01/2026 25/02/2026 25/03/2026", valor(fechas));
        assertEquals("15|COBRA EL 25", valor("SELECT ca_dias||'|'||ca_detalle FROM cabe_cambiofecha WHERE ca_credito = 99203"));

        JTable cambios = campo(cambio, "tabla");
        ((JTextField) campo(cambio, "txtBuscar")).setText("99203");
        ((JTextField) campo(cambio, "txtBuscar")).postActionEvent();
        // Row 0 is the newest change, as buscar orders by descending id.
        cambios.setRowSelectionInterval(0, 0);
        ((JButton) campo(cambio, "btnAnular")).doClick();
        assertEquals("ANULADO CON EXITO", Dialogos.ultimo());
        // Annulling restores the original dates of instalments 2 and 3.
        assertEquals("10/01/2026 10/02/2026 10/03/2026", valor(fechas));
        assertEquals("SI", cambios.getValueAt(0, 7));
        cambios.setRowSelectionInterval(0, 0);
        ((JButton) campo(cambio, "btnAnular")).doClick();
        // The list now shows SI for the row, so the second attempt is refused.
        assertEquals("EL CAMBIO YA ESTA ANULADO!", Dialogos.ultimo());

        // a later change applies only its own and the other active changes; annulling it restores only its instalments
        String[][] cambiosNuevos = {{"20/02/2026", "", "10/01/2026 20/02/2026 10/03/2026"}, {"", "28/03/2026", "10/01/2026 20/02/2026 28/03/2026"}};
        for (String[] nuevas : cambiosNuevos) {
            // Each pass reloads 99203 and leaves one cell blank, so only one instalment moves.
            // txtDetalle still holds the earlier motive, so the save passes the motive check.
            credito.setText("99203");
            credito.postActionEvent();
            cuotas.setValueAt(nuevas[0], 0, 3);
            cuotas.setValueAt(nuevas[1], 1, 3);
            ((JButton) campo(cambio, "btnGuardar")).doClick();
            assertEquals(nuevas[2], valor(fechas));
        }
        cambios.setRowSelectionInterval(0, 0);
        ((JButton) campo(cambio, "btnAnular")).doClick();
        // Row 0 is the 28/03 change; annulling it restores instalment 3 only, and the 20/02 change
        // stays.
        assertEquals("10/01/2026 20/02/2026 10/03/2026", valor(fechas));
        cambio.dispose();
    }
}
