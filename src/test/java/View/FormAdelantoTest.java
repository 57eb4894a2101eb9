/*
 * Drives the FormAdelanto dialog end to end. Each test opens it as user 3, finds its fields by
 * name, types into them and presses keys, then checks the captured dialog text in Dialogos and the
 * rows written to the database. Setup seeds two employees, one with emp_comisionista 0 and one
 * with 1, plus a client row whose cedula matches the first employee only. It also sets
 * pancontrol's receipt type to 0; the reprint test later switches it to 1 to get the text ticket.
 * cargar is the shared input step, and each test reads the operation number it returns in order to
 * query the saved rows.
 */
package View;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;
import static pruebas.Pantallas.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import pruebas.Dialogos;
import pruebas.Reportes;

public class FormAdelantoTest {

    FormAdelanto form;

    @Before
    public void datos() throws Exception {
        Dialogos.iniciar();
        // Each seed deletes before inserting, so the fixed numbers 9601 and 9602 can be reused on
        // every run without key clashes.
        ejecutar("DELETE FROM empleado WHERE emp_nro IN (9601, 9602)",
                "INSERT INTO empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_comisionista) VALUES "
                + "(9601, 'LUIS', 'SALARIO', 'E9601', 0), (9602, 'CARLA', 'COMISION', 'E9602', 1)",
                "DELETE FROM clientes WHERE cli_cedula IN ('E9601', 'E9602')",
                "INSERT INTO clientes (cli_cedula, cli_nombre, cli_apelli, cli_credit) VALUES ('E9601', 'LUIS', 'SALARIO', 5000000)",
                "UPDATE pancontrol SET pc_tiprecadelanto = 0");
    }

    @After
    public void cerrar() {
        if (form != null) {
            form.dispose();
        }
    }

    FormAdelanto abrir() throws Exception {
        form = new FormAdelanto(null, false);
        form.Login(3, true, null);
        form.setVisible(true);
        // Waits at most 50 × 100 ms, that is 5 seconds.
        for (int i = 0; i < 50 && ((JTextField) campo(form, "txtNumero")).getText().isEmpty(); i++) {
            Thread.sleep(100); // until windowOpened has run inicializar()
        }
        return form;
    }

    /** Types the employee's code, the amount and the note, and presses F5. */
    int cargar(int empleado, String monto) throws Exception {
        // Enter on the code field makes the form look up the employee before the amount and the
        // note are filled.
        JTextField codemp = campo(form, "txtCodemp");
        codemp.setText(String.valueOf(empleado));
        tecla(codemp, KeyEvent.VK_ENTER);
        ((JTextField) campo(form, "txtMonto")).setText(monto);
        ((JTextArea) campo(form, "txtObservacion")).setText("PARA VIAJE");
        // The number is read before F5 so the caller can query the saved rows by it afterwards.
        int numero = Integer.parseInt(((JTextField) campo(form, "txtNumero")).getText());
        tecla(campo(form, "txtMonto"), KeyEvent.VK_F5);
        return numero;
    }

    @Test
    public void registraAdelantosConSuGastoSegunElEmpleado() throws Exception {
        abrir();
        // An amount typed as "1.250.000" is stored as 1250000. For employee 9601 (emp_comisionista
        // 0) the save writes an adelanto row and an ingresoegreso egreso for the full amount, and
        // no gasto.
        int salario = cargar(9601, "1.250.000");
        assertEquals("Adelanto registrado !!!", Dialogos.ultimo());
        assertEquals("9601|1250000|PARA VIAJE|3", valor("SELECT ad_empleado||'|'||ad_monto||'|'||ad_observacion||'|'||ad_usuario FROM adelanto WHERE ad_nro = " + salario));
        assertEquals("0|1250000", valor("SELECT ie_ingreso||'|'||ie_egreso FROM ingresoegreso WHERE ie_codoperacion = " + salario + " AND ie_origen = 'ADELANTO COMISIONISTA'"));
        assertEquals("0", valor("SELECT count(*) FROM gasto WHERE g_codigoadelanto = " + salario));

        // Employee 9602 (emp_comisionista 1) gets a gasto of type 1 instead, and no ingresoegreso
        // row.
        int comision = cargar(9602, "300.000");
        assertEquals("300000|1", valor("SELECT g_monto||'|'||g_tipgasto FROM gasto WHERE g_codigoadelanto = " + comision));
        assertEquals("0", valor("SELECT count(*) FROM ingresoegreso WHERE ie_codoperacion = " + comision));
    }

    @Test
    public void pendienteACobrarGeneraCreditoCuotaYDeudaInicial() throws Exception {
        abrir();
        ((JCheckBox) campo(form, "checkPendiente")).setSelected(true);
        int numero = cargar(9601, "400.000");
        assertEquals("1", valor("SELECT ad_estacomocuenta FROM adelanto WHERE ad_nro = " + numero));
        // Takes the newest credit, since earlier runs can leave other type-8 credits for the same
        // client.
        String credito = valor("SELECT venc_nro FROM ventacre WHERE venc_cliente = 'E9601' AND venc_tipoperacion = 8 ORDER BY venc_nro DESC LIMIT 1");
        assertEquals("400000|400000", valor("SELECT venc_totalc||'|'||venc_saldo FROM ventacre WHERE venc_nro = " + credito));
        assertEquals("1|400000", valor("SELECT vcta_numcuota||'|'||vcta_totcuota FROM vencuota WHERE vcta_nrocredito = " + credito));
        assertEquals("400000|PARA VIAJE", valor("SELECT dini_totoperacion||'|'||dini_producto FROM deuinicial WHERE dini_numcredito = " + credito));
    }

    @Test
    public void buscaModificaYAnulaUnAdelanto() throws Exception {
        abrir();
        JComboBox<?> moneda = campo(form, "cmbMoneda"), tipo = campo(form, "cmbTipo");
        // Index 1 of each combo is saved as moneda 2 and tipoadelanto 1. The combos are reset to 0
        // before the search, so the final 2|1 shows that loading the record restores them.
        moneda.setSelectedIndex(1);
        tipo.setSelectedIndex(1);
        int numero = cargar(9601, "100.000");
        moneda.setSelectedIndex(0);
        tipo.setSelectedIndex(0);

        // Picking the row in FormConAdelanto loads the record, so the next F5 saves a modification
        // rather than a new advance.
        elegir(pruebas.Pantallas.abrir(form, "btnBus", FormConAdelanto.class), "LUIS SALARIO");
        ((JTextField) campo(form, "txtMonto")).setText("150.000");
        tecla(campo(form, "txtMonto"), KeyEvent.VK_F5);
        assertEquals("Adelanto modificado !!!", Dialogos.ultimo());
        assertEquals("150000|2|1", valor("SELECT ad_monto||'|'||ad_moneda||'|'||ad_tipoadelanto FROM adelanto WHERE ad_nro = " + numero));
        // string_agg over every egreso row of the operation gives just "150000", so the
        // modification replaces the cash row instead of adding a second one.
        assertEquals("150000", valor("SELECT string_agg(ie_egreso::text, ',') FROM ingresoegreso WHERE ie_codoperacion = " + numero + " AND ie_origen = 'ADELANTO COMISIONISTA'"));

        ((JButton) campo(form, "btnModificar")).doClick();
        // btnModificar, then the number and Enter, reloads the saved advance before it is
        // annulled.
        JTextField txtNumero = campo(form, "txtNumero");
        txtNumero.setText(String.valueOf(numero));
        tecla(txtNumero, KeyEvent.VK_ENTER);
        FormMotAnulacion motivo = pruebas.Pantallas.abrir(form, "btnAnular", FormMotAnulacion.class);
        ((JTextArea) campo(motivo, "txtMotivo")).setText("cargado por error");
        ((JButton) campo(motivo, "btnAceptar")).doClick();
        Dialogos.esperarMensaje("OPERACIÓN REALIZADA!");
        // The motive is stored in upper case, both on the advance and in an anulacion row of type
        // 16 for user 3.
        assertEquals("1|CARGADO POR ERROR", valor("SELECT ad_borrado||'|'||ad_motivoanula FROM adelanto WHERE ad_nro = " + numero));
        assertEquals("16|3|CARGADO POR ERROR", valor("SELECT an_tipo||'|'||an_usuario||'|'||an_motivo FROM anulacion WHERE an_codigo = " + numero));
    }

    @Test
    public void laBusquedaDeEmpleadoDevuelveSuCodigo() throws Exception {
        abrir();
        // Picking in FormConempleado fills both the code and the full name.
        elegir(pruebas.Pantallas.abrir(form, "btnBuscar", FormConempleado.class), "CARLA COMISION");
        assertEquals("9602", ((JTextField) campo(form, "txtCodemp")).getText());
        assertEquals("CARLA COMISION", ((JTextField) campo(form, "txtNomempleado")).getText());
    }

    @Test
    public void reimprimeElReciboOElTicket() throws Exception {
        abrir();
        int numero = cargar(9601, "1.250.000");
        ((JButton) campo(form, "btnModificar")).doClick();
        JTextField txtNumero = campo(form, "txtNumero");
        txtNumero.setText(String.valueOf(numero));
        tecla(txtNumero, KeyEvent.VK_ENTER);
        // F7 reprints the receipt. With receipt type 0 the output goes through Reportes and spells
        // the amount out in words.
        tecla(txtNumero, KeyEvent.VK_F7);
        String recibo = Reportes.texto();
        assertTrue(recibo, recibo.contains("RECIBO NRO. " + numero));
        assertTrue(recibo, recibo.contains("UN MILLON DOSCIENTOS CINCUENTA MIL"));
        form.dispose();

        // Switching to receipt type 1 and pointing the impresora.archivo property at a temporary
        // file lets the ticket text be read back from disk.
        ejecutar("UPDATE pancontrol SET pc_tiprecadelanto = 1");
        File papel = File.createTempFile("ticket", ".txt");
        System.setProperty("impresora.archivo", papel.getPath());
        abrir();
        ((JButton) campo(form, "btnModificar")).doClick();
        txtNumero = campo(form, "txtNumero");
        txtNumero.setText(String.valueOf(numero));
        tecla(txtNumero, KeyEvent.VK_ENTER);
        tecla(txtNumero, KeyEvent.VK_F7);
        String ticket = Files.readString(papel.toPath());
        assertTrue(ticket, ticket.contains("RECIBO DE ADELANTO NRO: " + numero));
        assertTrue(ticket, ticket.contains("LUIS SALARIO"));
    }

    @Test
    public void rechazaMontoVacioYEmpleadoDesconocido() throws Exception {
        abrir();
        // The count taken before the two rejected loads must be unchanged after them.
        int antes = Integer.parseInt(valor("SELECT count(*) FROM adelanto"));
        cargar(9601, "");
        assertEquals("Favor introducir monto", Dialogos.ultimo());
        cargar(9699, "100.000");
        assertEquals("Favor seleccionar beneficiado!!!", Dialogos.ultimo());
        assertEquals(antes, Integer.parseInt(valor("SELECT count(*) FROM adelanto")));
    }
}
