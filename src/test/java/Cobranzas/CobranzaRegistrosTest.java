package Cobranzas;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;
import static pruebas.Pantallas.*;

import Model.UsuarioVO;
import Util.utGen;
import View.FormConsultaPagobanco2;
import View.FormReVenta;
import formularios.Caja.FormListadoPedidoPagare;
import formularios.FormBloquear;
import formularios.FormJuntarDeudas;
import formularios.PagoBanco.FormListadoSeleccionComprobante;
import formularios.PagoBanco.FormPagoBanco;
import formularios.PreaprobacionCambioCredito.FormBuscadorDeudasParaCorregirPreaprobacion;
import formularios.PreaprobacionCambioCredito.FormListadoParaAprobar;
import java.awt.Window;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.Conexion;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import pruebas.Dialogos;
import pruebas.Reportes;

public class CobranzaRegistrosTest {

    /**
     * Approvals and pagaré deliveries are checked against today's date in this format.
     */
    static final String HOY = new utGen().fechaActual();
    Cobranza form;

    @Before
    public void datos() throws Exception {
        Dialogos.iniciar();
        // Besides the 993xx range, rows of client R9931 are deleted, because the unification
        // creates a credit whose number is not known in advance. Credit 99301 owes two instalments
        // of 300000; 99302 owes one of 400000.
        ejecutar("DELETE FROM usuario WHERE us_nro IN (1989, 9931)",
                "INSERT INTO usuario (us_nro, us_login, us_clave, us_gerente, us_responsable) VALUES (1989, 'jefe', 'x', 1, 1), (9931, 'cobrador31', 'x', 0, 1)",
                "DELETE FROM ventacre WHERE venc_nro BETWEEN 99301 AND 99399 OR venc_cliente = 'R9931'",
                "DELETE FROM vencuota WHERE vcta_nrocredito BETWEEN 99301 AND 99399 OR vcta_cliente = 'R9931'",
                "DELETE FROM pago_banco WHERE pb_credito BETWEEN 99301 AND 99399",
                "DELETE FROM preaprobacion WHERE pa_credito BETWEEN 99301 AND 99399",
                "DELETE FROM pedido_pagare WHERE pp_credito BETWEEN 99301 AND 99399",
                "DELETE FROM clientes WHERE cli_cedula = 'R9931'",
                "INSERT INTO clientes (cli_cedula, cli_nombre, cli_apelli, cli_direc) VALUES ('R9931', 'ELENA', 'REGISTRO', 'AVDA 3')",
                "INSERT INTO ventacre (venc_nro, venc_cliente, venc_fecha, venc_saldo, venc_totalc, venc_cantcuota, venc_moneda, venc_responsable, venc_diasatraso, "
                + "venc_cantidadcuotasatrasada, venc_chasis) VALUES (99301, 'R9931', '01/01/2026', 600000, 600000, 2, 1, 9931, 30, 1, 'CH-99301'), "
                + "(99302, 'R9931', '01/02/2026', 400000, 400000, 1, 1, 9931, 10, 1, '')",
                "INSERT INTO vencuota (vcta_nro, vcta_numcuota, vcta_nrocredito, vcta_fechavenci, vcta_totcuota) VALUES "
                + "(993011, 1, 99301, '01/02/2026', 300000), (993012, 2, 99301, '01/03/2026', 300000), (993021, 1, 99302, '01/03/2026', 400000)");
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
     * A negative row leaves the selection as it is, for checks that need no row selected.
     */
    static void filtrar(Window listado, String texto, int fila) throws Exception {
        JTextField txt = campo(listado, "txtBuscar");
        txt.setText(texto);
        txt.postActionEvent();
        if (fila >= 0) {
            ((JTable) campo(listado, "tabla")).setRowSelectionInterval(fila, fila);
        }
    }

    /**
     * Searches only direct children of the content pane, by visible text; a missing button fails
     * the test.
     */
    static void boton(Window pantalla, String texto) {
        for (java.awt.Component c : ((javax.swing.JDialog) pantalla).getContentPane().getComponents()) {
            if (c instanceof JButton && texto.equals(((JButton) c).getText())) {
                ((JButton) c).doClick();
                return;
            }
        }
        throw new AssertionError("sin botón " + texto);
    }

    /**
     * Registers one deposit of the given amount for credit 99301 of R9931 through a fresh screen.
     */
    FormPagoBanco depositar(String comprobante, String monto) throws Exception {
        FormPagoBanco pago = new FormPagoBanco(null, false);
        pago.Login(1989, true, null);
        pago.buscaCliente("R9931 - ELENA REGISTRO", "99301");
        ((JTextField) campo(pago, "txtBanco")).setText("banco uno");
        ((JTextField) campo(pago, "txtComprobante")).setText(comprobante);
        ((JTextField) campo(pago, "txtMonto")).setText(monto);
        ((JButton) campo(pago, "btnGuardar")).doClick();
        return pago;
    }

    @Test
    public void unDepositoAprobadoLlegaAlCreditoYUnoRechazadoNo() throws Exception {
        FormPagoBanco vacio = new FormPagoBanco(null, false);
        ((JButton) campo(vacio, "btnGuardar")).doClick();
        assertEquals("COMPLETE BANCO, COMPROBANTE, FECHA Y MONTO!", Dialogos.ultimo());
        // 5.000.000 exceeds the 600000 owed and is refused. 450.000 pays instalment 1 (300000) and
        // 150000 of instalment 2, leaving a balance of 150000.
        depositar("C-0", "5.000.000");
        depositar("C-1", "450.000");
        depositar("C-2", "100.000");
        // All three are stored with state 0 before any approval.
        assertEquals("0 0 0", valor("SELECT string_agg(pb_estado::text, ' ') FROM pago_banco WHERE pb_credito = 99301"));

        FormConsultaPagobanco2 aprobar = abrir(form, "btn_aprobacion", FormConsultaPagobanco2.class);
        aprobar.Login(1989, true, null);
        // The list is filtered again after each action. The final states show the refusal hit C-0,
        // the approval C-1 and the rejection C-2.
        filtrar(aprobar, "99301", 0);
        boton(aprobar, "APROBAR");
        assertEquals("EL PAGO SUPERA LO QUE ADEUDAN LAS CUOTAS DEL CREDITO, NO SE APRUEBA!", Dialogos.ultimo());
        filtrar(aprobar, "99301", 1);
        boton(aprobar, "APROBAR");
        assertEquals("PAGO APROBADO Y APLICADO AL CREDITO", Dialogos.ultimo());
        filtrar(aprobar, "99301", 1);
        boton(aprobar, "RECHAZAR");
        aprobar.dispose();
        // State 1 after approval, 2 after rejection; the refused deposit keeps 0.
        assertEquals("C-0:0 C-1:1 C-2:2", valor("SELECT string_agg(pb_comprobante||':'||pb_estado, ' ' ORDER BY pb_id) FROM pago_banco WHERE pb_credito = 99301"));
        assertEquals("1:300000 0:150000", valor("SELECT string_agg(vcta_pagado||':'||vcta_entrega::int, ' ' ORDER BY vcta_numcuota) FROM vencuota WHERE vcta_nrocredito = 99301"));
        assertEquals("150000", valor("SELECT venc_saldo::int FROM ventacre WHERE venc_nro = 99301"));

        FormListadoSeleccionComprobante carga = abrir(form, "jButton6", FormListadoSeleccionComprobante.class);
        // Deposits are filtered by today's date and only C-1 is selected, so only C-1 is marked
        // loaded.
        filtrar(carga, HOY, -1);
        JTable tabla = campo(carga, "tabla");
        for (int i = 0; i < tabla.getRowCount(); i++) {
            if (tabla.getValueAt(i, 3).equals("C-1")) {
                tabla.addRowSelectionInterval(i, i);
            }
        }
        boton(carga, "MARCAR CARGADOS");
        carga.dispose();
        assertEquals("C-0:0 C-1:1 C-2:0", valor("SELECT string_agg(pb_comprobante||':'||pb_cargado, ' ' ORDER BY pb_id) FROM pago_banco WHERE pb_credito = 99301"));
    }

    @Test
    public void unPedidoDeCorreccionSeApruebaConUsuarioYFecha() throws Exception {
        FormBuscadorDeudasParaCorregirPreaprobacion pedir = abrir(form, "btnModificarCredito", FormBuscadorDeudasParaCorregirPreaprobacion.class);
        // Row 1 of R9931 is credit 99302, as the check on pa_credito below shows.
        filtrar(pedir, "R9931", 1);
        // Queued answer for the next input dialog; an empty correction is refused.
        Dialogos.respuestas.add("");
        pruebas.Pantallas.tecla(campo(pedir, "tabla"), KeyEvent.VK_ENTER);
        assertEquals("INGRESE LA CORRECCION!", Dialogos.ultimo());
        Dialogos.respuestas.add("bajar la tasa");
        pruebas.Pantallas.tecla(campo(pedir, "tabla"), KeyEvent.VK_ENTER);
        assertEquals("PEDIDO DE PREAPROBACION REGISTRADO", Dialogos.ultimo());
        // Text stored upper-case, with the requesting user and state 0 until approved.
        assertEquals("1|10|BAJAR LA TASA|1989|0", valor("SELECT pa_tipo||'|'||pa_modoref||'|'||pa_descripcion||'|'||pa_usuario||'|'||pa_estado FROM preaprobacion WHERE pa_credito = 99302"));

        FormListadoParaAprobar lista = abrir(form, "btnListAorob", FormListadoParaAprobar.class);
        lista.Login(1989, true, null);
        filtrar(lista, "R9931", 0);
        boton(lista, "APROBAR");
        lista.dispose();
        // Approval stamps the approving user and today's date.
        assertEquals("1|1989|" + HOY, valor("SELECT pa_estado||'|'||pa_usuarioaprueba||'|'||pa_fechaaprueba FROM preaprobacion WHERE pa_credito = 99302"));
    }

    @Test
    public void seBloqueaYDesbloqueaUnCliente() throws Exception {
        FormBloquear bloqueo = abrir(form, "btnDesbloqueo", FormBloquear.class);
        // A filter that matches nothing leaves no row selected, so blocking is refused.
        filtrar(bloqueo, "zzz-nadie", -1);
        boton(bloqueo, "BLOQUEAR");
        assertEquals("SELECCIONE UNA FILA!", Dialogos.ultimo());
        filtrar(bloqueo, "R9931", 0);
        boton(bloqueo, "BLOQUEAR");
        assertEquals("1", valor("SELECT cli_bloqueado FROM clientes WHERE cli_cedula = 'R9931'"));
        assertEquals("SI", ((JTable) campo(bloqueo, "tabla")).getValueAt(0, 2));
        filtrar(bloqueo, "R9931", 0);
        boton(bloqueo, "DESBLOQUEAR");
        assertEquals("0", valor("SELECT cli_bloqueado FROM clientes WHERE cli_cedula = 'R9931'"));
        bloqueo.dispose();
    }

    @Test
    public void elContratoSeImprimeConSusCuotas() throws Exception {
        FormReVenta contrato = abrir(form, "jButton4", FormReVenta.class);
        filtrar(contrato, "R9931", 0);
        pruebas.Pantallas.tecla(campo(contrato, "tabla"), KeyEvent.VK_ENTER);
        // Amounts print with dot thousands and comma decimals.
        String texto = Reportes.texto();
        contrato.dispose();
        assertTrue(texto, texto.contains("CONTRATO DE VENTA A CREDITO NRO. 99301") && texto.contains("ELENA REGISTRO - C.I. R9931")
                && texto.contains("01/03/2026") && texto.contains("300.000,00"));
    }

    @Test
    public void unPagareSePideYSeEntrega() throws Exception {
        FormListadoPedidoPagare pagare = abrir(form, "btnlistpagare", FormListadoPedidoPagare.class);
        pagare.Login(1989, true, null);
        // Answer to the credit-number prompt of PEDIR PAGARE.
        Dialogos.respuestas.add("99301");
        boton(pagare, "PEDIR PAGARE");
        filtrar(pagare, "99301", 0);
        assertEquals("PENDIENTE", ((JTable) campo(pagare, "tabla")).getValueAt(0, 4));
        boton(pagare, "ENTREGADO");
        pagare.dispose();
        assertEquals("1989|1|" + HOY, valor("SELECT pp_usuario||'|'||pp_entregado||'|'||pp_fechaentrega FROM pedido_pagare WHERE pp_credito = 99301"));
    }

    @Test
    public void dosCreditosDeUnaMonedaSeUnificanEnUnoConElSaldoSumado() throws Exception {
        // Currency 2 against the others' 1, so mixing this credit in must be refused.
        ejecutar("INSERT INTO ventacre (venc_nro, venc_cliente, venc_fecha, venc_saldo, venc_moneda) VALUES (99303, 'R9931', '01/03/2026', 5000, 2)");
        FormJuntarDeudas juntar = abrir(form, "btnunificar", FormJuntarDeudas.class);
        juntar.Login(1989, true, null);
        JTextField cedula = campo(juntar, "txtCedula");
        cedula.setText("R9931");
        cedula.postActionEvent();
        JTable tabla = campo(juntar, "tabla");
        assertEquals(3, tabla.getRowCount());
        tabla.setValueAt(true, 0, 4);
        ((JButton) campo(juntar, "btnUnificar")).doClick();
        assertEquals("SELECCIONE DOS O MAS CREDITOS!", Dialogos.ultimo());
        tabla.setValueAt(true, 2, 4);
        ((JButton) campo(juntar, "btnUnificar")).doClick();
        assertEquals("SOLO SE UNIFICAN DEUDAS DE LA MISMA MONEDA!", Dialogos.ultimo());
        // The refused attempt cancels nothing: three credits, none cancelled.
        assertEquals("3|0", valor("SELECT count(*)||'|'||sum(venc_cancelado) FROM ventacre WHERE venc_cliente = 'R9931'"));
        tabla.setValueAt(false, 2, 4);
        tabla.setValueAt(true, 1, 4);
        ((JTextField) campo(juntar, "txtCuotas")).setText("3");
        ((JButton) campo(juntar, "btnUnificar")).doClick();
        assertTrue(Dialogos.ultimo(), Dialogos.ultimo().startsWith("DEUDAS UNIFICADAS EN EL CREDITO "));
        juntar.dispose();
        // The digits of the success message are the new credit number.
        String nuevo = Dialogos.ultimo().replaceAll("\\D", "");
        // Both old credits are cancelled: the only distinct value is 1, and count(*)/2 is 1.
        assertEquals("1|1", valor("SELECT string_agg(DISTINCT venc_cancelado::text, ',') || '|' || count(*) / 2 FROM ventacre WHERE venc_nro IN (99301, 99302)"));
        // 600000 + 400000 = 1000000 in the new credit, spread over the 3 instalments typed.
        assertEquals("1000000|10|1|0|3", valor("SELECT venc_saldo::int||'|'||venc_tipoperacion||'|'||venc_tipomodi||'|'||venc_cancelado||'|'||venc_cantcuota FROM ventacre WHERE venc_nro = " + nuevo));
        assertEquals("3|1000000", valor("SELECT count(*)||'|'||sum(vcta_totcuota)::int FROM vencuota WHERE vcta_nrocredito = " + nuevo));
    }
}
