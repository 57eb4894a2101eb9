/*
 * Drives the Cobranza form's table by mouse and keyboard, checking what each action opens and what
 * it writes to the database. datos rebuilds users, catalogs, clients and credits 99101 and 99102.
 * The abrir helper logs a user in, loads collector 9911's credits and selects 99101 in row 1. The
 * local tecla sends a key to that table and returns the dialog of the expected class, and guardar
 * clicks a dialog's btnGuardar. Some checks wait on messages or sleep briefly so that asynchronous
 * table refreshes finish before reading.
 */
package Cobranzas;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;
import static pruebas.Pantallas.*;

import Model.UsuarioVO;
import Util.DialogoCambio;
import Util.utGen;
import View.FormCobroCred;
import View.FormVistaCobroCobranza;
import formularios.Listados.FormCambioDeCuentaSergio;
import formularios.PagoBanco.FormPagoBanco;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import jdbc.Conexion;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import pruebas.Dialogos;
import pruebas.Reportes;

public class CobranzaTeclasTest {

    /**
     * Today's date as utGen writes it, compared with payment dates and the table's last-call
     * column.
     */
    static final String HOY = new utGen().fechaActual();
    Cobranza form;
    JTable tabla;

    @Before
    public void datos() throws Exception {
        Dialogos.iniciar();
        // Catalog rows use ON CONFLICT DO NOTHING, so reruns keep working when those ids already
        // exist. Sale 99101 ties the credit to vendor 9911 and product CH-99101. Instalment 2
        // falls due in 2099, so only instalment 1 is overdue.
        ejecutar("DELETE FROM usuario WHERE us_nro IN (1989, 9911, 9912, 9913)",
                "INSERT INTO usuario (us_nro, us_login, us_clave, us_gerente, us_responsable, us_abogado) VALUES "
                + "(1989, 'jefe', 'x', 1, 1, 0), (9911, 'cobrador11', 'x', 0, 1, 0), (9912, 'abogado12', 'x', 0, 0, 1), (9913, 'abogada13', 'x', 0, 1, 1)",
                "DELETE FROM ventacre WHERE venc_nro IN (99101, 99102)",
                "DELETE FROM vencuota WHERE vcta_nrocredito IN (99101, 99102)",
                "DELETE FROM aprobacion_judicial WHERE aj_credito = 99101",
                "DELETE FROM clientes WHERE cli_cedula IN ('T9911', 'T9912')",
                "INSERT INTO clientes (cli_cedula, cli_nombre, cli_apelli, cli_direc) VALUES ('T9911', 'PEDRO', 'TECLAS', 'CALLE 1'), ('T9912', 'RITA', 'OTRA', '')",
                "INSERT INTO estadocobranza (id, descripcion) VALUES (9911, 'JUDICIAL 99') ON CONFLICT DO NOTHING",
                "INSERT INTO mediador (m_id, m_nombre) VALUES (9911, 'MEDIADOR 99') ON CONFLICT DO NOTHING",
                "INSERT INTO clasificacioncobranza (clc_id, clc_nombre) VALUES (9911, 'CLASE A 99'), (9912, 'DEMANDA 99') ON CONFLICT DO NOTHING",
                "INSERT INTO empleado (emp_nro, emp_nombre, emp_apelli) VALUES (9911, 'VICTOR', 'VENDEDOR') ON CONFLICT DO NOTHING",
                "DELETE FROM ventacab WHERE ven_nro = 99101",
                "INSERT INTO ventacab (ven_nro, ven_vendedor) VALUES (99101, 9911)",
                "INSERT INTO ventacre (venc_nro, venc_cliente, venc_fecha, venc_saldo, venc_moneda, venc_responsable, venc_diasatraso, "
                + "venc_cantidadcuotasatrasada, venc_ultimopago, venc_numventa, venc_chasis) VALUES "
                + "(99101, 'T9911', '01/01/2026', 1000000, 1, 9911, 40, 1, 'SIN PAGO', 99101, 'CH-99101'), "
                + "(99102, 'T9912', '01/01/2026', 500000, 1, 9911, 20, 1, 'SIN PAGO', 0, '')",
                "INSERT INTO vencuota (vcta_nro, vcta_numcuota, vcta_nrocredito, vcta_fechavenci, vcta_totcuota) VALUES "
                + "(991011, 1, 99101, '01/02/2026', 500000), (991012, 2, 99101, '01/03/2099', 500000)",
                "DELETE FROM ventadet WHERE vde_numventa = 99101",
                "INSERT INTO productos (pro_codori, pro_descripcion) VALUES ('CH-99101', 'TOYOTA VITZ') ON CONFLICT DO NOTHING",
                "INSERT INTO ventadet (vde_numventa, vde_producto) VALUES (99101, 'CH-99101')");
        abrir(1989, 1, 0);
    }

    /**
     * Shared by datos and the lawyer test; gerente and abogado set the user's manager and lawyer
     * flags before the form is created.
     */
    void abrir(int usuario, int gerente, int abogado) throws Exception {
        UsuarioVO usua = new UsuarioVO();
        usua.setCodigo(usuario);
        usua.setUs_estadogerente(gerente);
        usua.setUs_estadoabogado(abogado);
        Conexion.setUsua(usua);
        form = new Cobranza(null, false);
        form.Login(usuario, true, usua);
        tabla = campo(form, "tabla");
        ((JComboBox<?>) campo(form, "comboUsuario")).setSelectedItem("9911 - cobrador11");
        form.setVisible(true);
        ((JButton) campo(form, "btnGuardar")).doClick();
        // The load must put 99101 in row 1, and every test then works on that selected row.
        assertEquals("99101", tabla.getValueAt(1, 0).toString());
        tabla.setRowSelectionInterval(1, 1);
    }

    @After
    public void cerrar() {
        form.dispose();
    }

    <T extends Window> T tecla(int codigo, Class<T> dialogo) throws Exception {
        // The call is qualified because this method's own name would shadow the static import of
        // pruebas.Pantallas.tecla.
        despues(() -> pruebas.Pantallas.tecla(tabla, codigo));
        return esperar(dialogo);
    }

    void guardar(Window dialogo) throws Exception {
        ((JButton) campo(dialogo, "btnGuardar")).doClick();
    }

    @Test
    public void dobleClicCobraUnaCuota() throws Exception {
        // A MOUSE_CLICKED event with click count 2 at x 5, y 25 of the table stands for a double
        // click on the selected credit.
        despues(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 25, 2, false)));
        FormCobroCred cobro = esperar(FormCobroCred.class);
        JTable creditos = campo(cobro, "tablaCreditos"), cuotas = campo(cobro, "tablaCuotas");
        assertEquals(99101, creditos.getValueAt(0, 0));
        ((JButton) campo(cobro, "btnCobrar")).doClick();
        // Clicking Cobrar with no credit or instalment selected only shows this message.
        assertEquals("SELECCIONE LA CUOTA A COBRAR!", Dialogos.ultimo());
        creditos.setRowSelectionInterval(0, 0);
        cuotas.setRowSelectionInterval(0, 0);
        ((JTextField) campo(cobro, "txtMonto")).setText("500.000");
        // The NOT VALID check constraint is added without checking existing rows, and it makes the
        // cash-box insert for operation 99101 fail. The finally block drops it even when the click
        // throws.
        ejecutar("ALTER TABLE ingresoegreso ADD CONSTRAINT prueba_caja CHECK (ie_codoperacion <> 99101) NOT VALID");
        try {
            ((JButton) campo(cobro, "btnCobrar")).doClick(); // the cash box refuses the income: nothing is collected
        } finally {
            ejecutar("ALTER TABLE ingresoegreso DROP CONSTRAINT prueba_caja");
        }
        assertTrue(Dialogos.ultimo(), Dialogos.ultimo().startsWith("Error al cobrar"));
        // After the failed attempt, both the instalment's entrega and the credit's balance remain
        // unchanged.
        assertEquals("0|1000000", valor("SELECT vcta_entrega::int||'|'||venc_saldo::int FROM vencuota JOIN ventacre ON venc_nro = vcta_nrocredito WHERE vcta_nro = 991011"));
        ((JButton) campo(cobro, "btnCobrar")).doClick();
        assertEquals("COBRO REGISTRADO", Dialogos.ultimo());
        cobro.dispose();
        // The retry marks instalment 1 paid with 500000 today and leaves instalment 2 unpaid.
        assertEquals("1|500000|" + HOY, valor("SELECT vcta_pagado||'|'||vcta_entrega::int||'|'||vcta_fechapago FROM vencuota WHERE vcta_nro = 991011"));
        assertEquals("0", valor("SELECT vcta_pagado FROM vencuota WHERE vcta_nro = 991012"));
        // 1000000 minus 500000 leaves a balance of 500000, and the cash income row records user
        // 1989.
        assertEquals("500000|" + HOY, valor("SELECT venc_saldo::int||'|'||venc_ultimopago FROM ventacre WHERE venc_nro = 99101"));
        assertEquals("500000|1989", valor("SELECT ie_ingreso::int||'|'||ie_usuario FROM ingresoegreso WHERE ie_codoperacion = 99101 AND ie_origen = 'COBRO DE CUOTA'"));

        FormVistaCobroCobranza vista = tecla(KeyEvent.VK_F6, FormVistaCobroCobranza.class);
        assertEquals(99101, ((JTable) campo(vista, "tablaCreditos")).getValueAt(0, 0));
        // F6 opens the same credit in a view whose Cobrar button is disabled.
        assertFalse(((JButton) campo(vista, "btnCobrar")).isEnabled());
        vista.dispose();
    }

    @Test
    public void f1AgendaLaLlamadaConSuPromesa() throws Exception {
        FormLlamadasNew llamada = tecla(KeyEvent.VK_F1, FormLlamadasNew.class);
        // txtCredito and txtChasis are read as static fields of FormLlamadasNew.
        assertEquals("99101", FormLlamadasNew.txtCredito.getText());
        assertEquals("CH-99101", FormLlamadasNew.txtChasis.getText());
        // The vendor name comes through ventacab 99101's vendor 9911 and the empleado row inserted
        // in datos.
        assertEquals("VENDEDOR: VICTOR VENDEDOR", ((JLabel) campo(llamada, "lblVendedor")).getText());
        guardar(llamada);
        // Saving without an observation is refused.
        assertEquals("INGRESE LA OBSERVACION!", Dialogos.ultimo());
        ((JTextArea) campo(llamada, "txtObservacion")).setText("promete pagar el viernes");
        ((JCheckBox) campo(llamada, "chkPromesa")).setSelected(true);
        ((com.toedter.calendar.JDateChooser) campo(llamada, "txtFechaPromesa")).setDate(new java.util.Date());
        ((JTextField) campo(llamada, "txtMontoPromesa")).setText("200.000");
        guardar(llamada);
        // Waits for the message, then sleeps so the form's table refresh can finish before column
        // 9 is read.
        Dialogos.esperarMensaje("LLAMADA REGISTRADA");
        Thread.sleep(500);
        assertEquals("T9911|1|200000|PROMETE PAGAR EL VIERNES", valor("SELECT ll_cliente||'|'||ll_promesa||'|'||ll_montopromesa::int||'|'||ll_observacion FROM llamadas WHERE ll_credito = 99101"));
        // Column 9 of the selected row is the date RenderColor compares with today.
        assertEquals(HOY, tabla.getValueAt(1, 9));
    }

    @Test
    public void f3ListaLasCuotasYLoVendidoYF4ImprimeLaIntimacion() throws Exception {
        FormListaCobros2 lista = tecla(KeyEvent.VK_F3, FormListaCobros2.class);
        // The article text shows the chassis of the product sold in ventadet.
        assertEquals("CH-99101", ((JTextArea) campo(lista, "txtArticulos")).getText());
        assertEquals(2, ((JTable) campo(lista, "tabla")).getRowCount());
        lista.dispose();

        FrmIntimacion intimacion = tecla(KeyEvent.VK_F4, FrmIntimacion.class);
        ((JButton) campo(intimacion, "btnImprimir")).doClick();
        String carta = Reportes.texto();
        intimacion.dispose();
        // Only instalment 1 is overdue, so the letter must mention one instalment and its
        // 500.000,00.
        assertTrue(carta, carta.contains("PEDRO TECLAS") && carta.contains("1 cuota(s) vencida(s) del crédito Nro. 99101") && carta.contains("500.000,00"));
    }

    @Test
    public void lasTeclasDeCambioEscribenSuColumnaDelCredito() throws Exception {
        // Each row holds: the key, the dialog it opens, the option to choose, the ventacre column
        // written and its expected value.
        Object[][] casos = {{KeyEvent.VK_F5, CambioEstado.class, "9911 - JUDICIAL 99", "venc_cobrar", "9911"},
            {KeyEvent.VK_F7, FormMandarADocAbogado.class, "9912 - abogado12", "venc_abogado", "9912"},
            {KeyEvent.VK_F9, FormCambioClasificacion.class, "9911 - CLASE A 99", "venc_clasificacion", "9911"},
            {KeyEvent.VK_M, FormCambioMediadores.class, "9911 - MEDIADOR 99", "venc_mediador", "9911"},
            {KeyEvent.VK_A, FormCambioDeCuentaSergio.class, "1 - EMPLEADOS", "venc_empleado", "1"},
            {KeyEvent.VK_F8, FormCambioDeResponsable.class, "9913 - abogada13", "venc_responsable", "9913"}};
        for (Object[] c : casos) {
            tabla.setRowSelectionInterval(1, 1);
            // Reads 99102's value first, to prove the change reaches only the selected credit.
            String otro = valor("SELECT " + c[3] + " FROM ventacre WHERE venc_nro = 99102");
            @SuppressWarnings("unchecked")
            DialogoCambio d = tecla((Integer) c[0], (Class<DialogoCambio>) c[1]);
            assertEquals("99101", d.txtCodigo.getText());
            JComboBox<?> opciones = campo(d, "cmbOpciones");
            if (c[0].equals(KeyEvent.VK_F9)) {
                // F9's classification list must not offer DEMANDA 99.
                assertEquals(-1, ((javax.swing.DefaultComboBoxModel<?>) opciones.getModel()).getIndexOf("9912 - DEMANDA 99"));
            }
            if (c[0].equals(KeyEvent.VK_F8)) {
                // F8 starts on the current responsible, and the first item of the list is refused
                // as no choice.
                assertTrue(((JLabel) campo(d, "lblDatos")).getText().endsWith("SECTOR: COBRANZA"));
                assertEquals("9911 - cobrador11", opciones.getSelectedItem());
                opciones.setSelectedIndex(0);
                guardar(d);
                assertEquals("SELECCIONE UNA OPCION!", Dialogos.ultimo());
            }
            opciones.setSelectedItem(c[2]);
            guardar(d);
            Dialogos.esperarMensaje("GUARDADO CON EXITO");
            assertEquals(c[3].toString(), c[4], valor("SELECT " + c[3] + " FROM ventacre WHERE venc_nro = 99101"));
            assertEquals(c[3].toString(), otro, valor("SELECT " + c[3] + " FROM ventacre WHERE venc_nro = 99102"));
            // Short pause so the form settles before the next key is sent.
            Thread.sleep(300);
        }
        ((JComboBox<?>) campo(form, "comboUsuario")).setSelectedItem("9913 - abogada13");
        ((JComboBox<?>) campo(form, "comboCuenta")).setSelectedIndex(1);
        ((JButton) campo(form, "btnGuardar")).doClick();
        // With responsible 9913 and venc_empleado 1 now on 99101, this filter must bring the
        // credit to row 0 showing every value set above.
        assertEquals("JUDICIAL 99|9913 - abogada13|9912|CLASE A 99|MEDIADOR 99",
                tabla.getValueAt(0, 10) + "|" + tabla.getValueAt(0, 11) + "|" + tabla.getValueAt(0, 12) + "|" + tabla.getValueAt(0, 25) + "|" + tabla.getValueAt(0, 27));
    }

    @Test
    public void gApruebaJudicialesYF2AbreElPagoPorBanco() throws Exception {
        CargarAprobacionJudiciales aprobar = tecla(KeyEvent.VK_G, CargarAprobacionJudiciales.class);
        JTextArea nota = campo(aprobar, "txtObservacion");
        // the letter of the G reaches the note, as the dialog takes the focus before it is typed
        javax.swing.SwingUtilities.invokeAndWait(() -> nota.dispatchEvent(new KeyEvent(nota, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'g')));
        // Saving at this point is refused for lack of an observation.
        guardar(aprobar);
        assertEquals("INGRESE LA OBSERVACION!", Dialogos.ultimo());
        // Each character gets a KEY_PRESSED and a KEY_TYPED event on the event thread, as real
        // typing would; the saved note must read exactly NO RESPONDE.
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            for (char c : "no responde".toCharArray()) {
                nota.dispatchEvent(new KeyEvent(nota, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(c), c));
                nota.dispatchEvent(new KeyEvent(nota, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            }
        });
        guardar(aprobar);
        Dialogos.esperarMensaje("APROBACION REGISTRADA");
        assertEquals("1989|9911|NO RESPONDE", valor("SELECT aj_usuario||'|'||aj_responsable||'|'||aj_observacion FROM aprobacion_judicial WHERE aj_credito = 99101"));

        tabla.setRowSelectionInterval(1, 1);
        // Only checks that F2 opens FormPagoBanco on the reselected row.
        tecla(KeyEvent.VK_F2, FormPagoBanco.class).dispose();
    }

    @Test
    public void elAbogadoConcluyeSuTrabajoYElMenosDelTecladoReasigna() throws Exception {
        ((JTextField) campo(form, "jTextField1")).setText("9913");
        // The keypad minus key with 9913 in jTextField1 reassigns the credit's responsible, and
        // the sleep lets the update land before the check.
        despues(() -> pruebas.Pantallas.tecla(tabla, KeyEvent.VK_SUBTRACT));
        Thread.sleep(1000);
        assertEquals("9913", valor("SELECT venc_responsable FROM ventacre WHERE venc_nro = 99101"));
        form.dispose();

        // Restores responsible 9911 so that abrir, which filters by collector 9911, finds 99101 in
        // row 1 again.
        ejecutar("UPDATE ventacre SET venc_responsable = 9911 WHERE venc_nro = 99101");
        abrir(9912, 0, 1);
        despues(() -> pruebas.Pantallas.tecla(tabla, KeyEvent.VK_F5));
        Dialogos.esperarMensaje("El trabajo  fue marcado como concluido");
        // As lawyer 9912, F5 marks the work concluded and must leave venc_cobrar at 11.
        assertEquals("11", valor("SELECT venc_cobrar FROM ventacre WHERE venc_nro = 99101"));
    }
}
