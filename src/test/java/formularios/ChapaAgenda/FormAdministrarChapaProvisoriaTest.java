/*
 * Drives the provisional plate screen through its widgets and checks the dialog messages it shows
 * and the rows it writes. The @Before step seeds a client, a notary office, a brand, a vehicle
 * with one unit of stock and a salesperson. Each test builds the form, fills it through llenar or
 * the search dialogs, clicks Save, then compares one concatenated database row. Most widgets are
 * static fields, so their values and id_modificar stay with the class and carry from one form
 * instance to the next.
 */
package formularios.ChapaAgenda;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;
import static pruebas.Pantallas.*;

import View.FBuscaVehiculos;
import View.FormBuscadorVendedorComboVentas;
import formularios.DlgBuscadorCiente;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import org.junit.Before;
import org.junit.Test;
import pruebas.Dialogos;

public class FormAdministrarChapaProvisoriaTest {

    @Before
    public void datos() throws Exception {
        // Clears the messages and queued answers of earlier tests, so Dialogos.ultimo() reads only
        // this test's dialogs. It also starts the timer that answers them.
        Dialogos.iniciar();
        // Leftovers are deleted first so reruns start from the same rows. ON CONFLICT DO NOTHING
        // and WHERE NOT EXISTS let the shared rows be inserted repeatedly without failing. The
        // stock row is recreated with quantity 1 each time.
        ejecutar("DELETE FROM chapa_provisoria WHERE ch_numero IN ('QWER123', '456ASDF', 'ZZZZ999') OR ch_chasis = 'CPV-777'",
                "DELETE FROM clientes WHERE cli_cedula = '4455667'",
                "INSERT INTO clientes (cli_cedula, cli_nombre, cli_apelli) VALUES ('4455667', 'MARIA', 'BENITEZ')",
                "INSERT INTO escribania (esc_descripcion) SELECT 'ESCRIBANIA CENTRO' WHERE NOT EXISTS (SELECT 1 FROM escribania WHERE esc_descripcion = 'ESCRIBANIA CENTRO')",
                "INSERT INTO marca (mar_cod, mar_descripcion) VALUES (9501, 'NISSAN') ON CONFLICT DO NOTHING",
                "INSERT INTO vehiculo (ve_nrochasis, ve_marca, ve_detalle_modelo) VALUES ('CPV-777', 9501, 'MARCH') ON CONFLICT DO NOTHING",
                "INSERT INTO productos (pro_codori) VALUES ('CPV-777') ON CONFLICT DO NOTHING",
                "DELETE FROM depstock WHERE sto_codprod = 'CPV-777'",
                "INSERT INTO depstock (sto_codprod, sto_cantidad) VALUES ('CPV-777', 1)",
                "DELETE FROM empleado WHERE emp_nro = 9501",
                "INSERT INTO empleado (emp_nro, emp_nombre, emp_apelli) VALUES (9501, 'PEDRO', 'VENDEDOR CHAPA')");
    }

    /**
     * Amounts use dotted thousands, as typed on screen. The salesperson is picked by its display
     * text, "number - surname, name", matching employee 9501 seeded above.
     */
    static void llenar(String chapa, String costo, String venta) throws Exception {
        FormAdministrarChapaProvisoria.txtNumeroChapa.setText(chapa);
        ((JTextField) campo(FormAdministrarChapaProvisoria.class, "txtCosto")).setText(costo);
        ((JTextField) campo(FormAdministrarChapaProvisoria.class, "txtVenta")).setText(venta);
        ((JComboBox<?>) campo(FormAdministrarChapaProvisoria.class, "cmbEscribania")).setSelectedItem("ESCRIBANIA CENTRO");
        FormAdministrarChapaProvisoria.cmbVendedor.setSelectedItem("9501 - VENDEDOR CHAPA, PEDRO");
    }

    @Test
    public void registraUnaChapaConSuCreditoEligiendoClienteChasisYVendedor() throws Exception {
        // A third argument of "0" opens the form for a new plate. modificaUnaChapa passes a real
        // ch_id instead.
        FormAdministrarChapaProvisoria form = new FormAdministrarChapaProvisoria(null, true, "0");
        // User 7 given here is what the assertion below expects in ch_usuario.
        form.Login(7, true, null);
        llenar("QWER123", "100.000", "180.000,00");

        // abrir clicks on the event thread and waits for the modal search dialog. elegir picks its
        // first row, which fills the cedula and the "name, surname" field.
        elegir(abrir(form, "btnBuscarCliente", DlgBuscadorCiente.class), "benitez");
        assertEquals("4455667", FormAdministrarChapaProvisoria.txtCedula.getText());
        assertEquals("MARIA, BENITEZ", FormAdministrarChapaProvisoria.txtNombre.getText());

        elegir(abrir(form, "btnBuscarChasis", FBuscaVehiculos.class), "CPV-777");
        assertEquals("CPV-777", FormAdministrarChapaProvisoria.txtChasis.getText());

        elegir(abrir(form, "btnvendedor", FormBuscadorVendedorComboVentas.class), "VENDEDOR CHAPA");
        assertTrue(FormAdministrarChapaProvisoria.cmbVendedor.getSelectedItem().toString().startsWith("9501 - "));

        FormAdministrarChapaProvisoria.btnGuardar.doClick();
        assertEquals("GUARDADO CON ÉXITO", Dialogos.ultimo());
        // Joining the columns with '|' returns the whole row in one valor call. c[0] is ch_id and
        // c[6] the credit number used for the lookups below.
        String chapa = valor("SELECT ch_id||'|'||ch_costo||'|'||ch_precio_venta||'|'||ch_ganancia||'|'||ch_vendedor||'|'||ch_usuario||'|'||ch_id_credito FROM chapa_provisoria WHERE ch_numero = 'QWER123'");
        String[] c = chapa.split("\\|");
        // "100.000" is stored as 100000 and "180.000,00" as 180000. The profit is 180000 - 100000
        // = 80000.
        assertEquals("100000|180000|80000|9501|7", String.join("|", c[1], c[2], c[3], c[4], c[5]));
        // The credit starts with its balance equal to the total, has operation type 26, and points
        // back to the plate through c[0].
        assertEquals("4455667|180000|180000|26|" + c[0], valor("SELECT venc_cliente||'|'||venc_totalc||'|'||venc_saldo||'|'||venc_tipoperacion||'|'||venc_idchapa_provisoria FROM ventacre WHERE venc_nro = " + c[6]));
        // The whole sale price goes into a single installment, numbered 1.
        assertEquals("1|180000|4455667", valor("SELECT vcta_numcuota||'|'||vcta_totcuota||'|'||vcta_cliente FROM vencuota WHERE vcta_nrocredito = " + c[6]));
    }

    @Test
    public void modificaUnaChapa() throws Exception {
        // The row is inserted directly and its generated id is passed to the constructor, opening
        // the form in modify mode.
        String id = valor("INSERT INTO chapa_provisoria (ch_numero, ch_escribania, ch_costo, ch_precio_venta, ch_vendedor) VALUES ('ZZZZ999', 'ESCRIBANIA CENTRO', 90000, 120000, 9501) RETURNING ch_id");
        FormAdministrarChapaProvisoria form = new FormAdministrarChapaProvisoria(null, true, id);
        FormAdministrarChapaProvisoria.pasarModificar("ZZZZ999", "ESCRIBANIA CENTRO", "90.000", "120.000", "", "", 0, "9501");
        FormAdministrarChapaProvisoria.txtNumeroChapa.setText("456ASDF");
        ((JTextField) campo(FormAdministrarChapaProvisoria.class, "txtCosto")).setText("95.000");
        FormAdministrarChapaProvisoria.btnGuardar.doClick();
        // The number and the cost (95.000 → 95000) are changed, and the salesperson is kept.
        assertEquals("456ASDF|95000|9501", valor("SELECT ch_numero||'|'||ch_costo||'|'||ch_vendedor FROM chapa_provisoria WHERE ch_id = " + id));
        // id_modificar is static, so without this reset it would stay set for later tests in the
        // same JVM.
        FormAdministrarChapaProvisoria.id_modificar = 0;
    }

    @Test
    public void siElCreditoNoSeGrabaNoQuedaLaChapaYLaPantallaConservaLosDatos() throws Exception {
        // The CHECK makes the installment insert fail for this client. NOT VALID skips checking
        // existing rows. The finally block drops it even when an assertion fails.
        ejecutar("ALTER TABLE vencuota ADD CONSTRAINT prueba_falla CHECK (vcta_cliente <> '4455667') NOT VALID");
        try {
            // Non-modal and shown, so setVisible returns and the test can later check that the
            // window stayed open.
            FormAdministrarChapaProvisoria form = new FormAdministrarChapaProvisoria(null, false, "0");
            form.Login(7, true, null);
            form.setVisible(true);
            llenar("QWER123", "100.000", "180.000");
            FormAdministrarChapaProvisoria.txtCedula.setText("4455667");
            FormAdministrarChapaProvisoria.txtNombre.setText("MARIA, BENITEZ");
            FormAdministrarChapaProvisoria.btnGuardar.doClick();
            assertTrue(Dialogos.ultimo(), Dialogos.ultimo().startsWith("Error al guardar"));
            // A count of 0 shows the plate insert did not persist when the credit failed.
            assertEquals("0", valor("SELECT count(*) FROM chapa_provisoria WHERE ch_numero = 'QWER123'"));
            assertTrue(form.isDisplayable());
            assertEquals("QWER123", FormAdministrarChapaProvisoria.txtNumeroChapa.getText());
            form.dispose();
        } finally {
            ejecutar("ALTER TABLE vencuota DROP CONSTRAINT prueba_falla");
        }
    }

    @Test
    public void rechazaUnaChapaInvalidaSinGrabar() throws Exception {
        // This existing number lets the lowercase "zzzz999" case be rejected as a duplicate.
        ejecutar("INSERT INTO chapa_provisoria (ch_numero) VALUES ('ZZZZ999')");
        new FormAdministrarChapaProvisoria(null, true, "0");
        // Cases: a text that does not match the plate pattern, a duplicate that differs only in
        // case, and a price of 90.000 below the cost of 100.000.
        String[][] casos = {{"QW12", "100.000", "150.000", "EL TEXTO INGRESADO NO COINCIDE CON CHAPA"},
            {"zzzz999", "100.000", "150.000", "NUMERO DE CHAPA DUPLICADO"},
            {"QWER123", "100.000", "90.000", "EL PRECIO NO PUEDE SER MENOR QUE EL COSTO"}};
        for (String[] caso : casos) {
            llenar(caso[0], caso[1], caso[2]);
            FormAdministrarChapaProvisoria.btnGuardar.doClick();
            assertEquals(caso[3], Dialogos.ultimo());
        }
        llenar("QWER123", "100.000", "150.000");
        // Index 0 of the combo counts as no salesperson chosen.
        FormAdministrarChapaProvisoria.cmbVendedor.setSelectedIndex(0);
        FormAdministrarChapaProvisoria.btnGuardar.doClick();
        assertEquals("SELECCIONE UN VENDEDOR", Dialogos.ultimo());
        // Only the seeded ZZZZ999 row exists, so none of the rejected attempts was saved.
        assertEquals("1", valor("SELECT count(*) FROM chapa_provisoria WHERE ch_numero IN ('QW12', 'QWER123', 'ZZZZ999')"));
    }
}
