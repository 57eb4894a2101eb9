/*
 * Tests GeneradorDescuentoAdelanto, which spreads one amount over several employees at once. Setup
 * replaces every advance type with four fixed ones, moves the type sequence past them, and seeds
 * two employees whose surnames contain GENERADOR. The grid is then filtered to those two, so each
 * test starts with exactly two rows. generar ticks both rows, gives each 100.000, picks a type by
 * combo index and saves. It returns the gasto number predicted before the save, which the tests
 * use to query what was written.
 */
package formularios.Caja;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;
import static pruebas.Pantallas.*;

import formularios.AdmTipoAdelanto;
import formularios.FIngresoMontoDescuento;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import pruebas.Dialogos;
import pruebas.Reportes;

public class GeneradorDescuentoAdelantoTest {

    GeneradorDescuentoAdelanto form;
    JTable tabla;

    @Before
    public void datos() throws Exception {
        Dialogos.iniciar();
        // The table is emptied completely, so the combo holds only these four types; setval 100
        // keeps types added later from reusing ids 1, 2, 3 or 5.
        ejecutar("DELETE FROM tipo_adelanto",
                "INSERT INTO tipo_adelanto (ta_id, ta_descripcion) VALUES (1, 'ADELANTO DE SALARIO'), (2, 'ADELANTO COMISION'), (3, 'DESCUENTO'), (5, 'GASTO SIN ADELANTO')",
                "SELECT setval('tipo_adelanto_ta_id_seq', 100)",
                "DELETE FROM empleado WHERE emp_nro IN (9701, 9702)",
                "INSERT INTO empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_cargo, emp_sueldo) VALUES "
                + "(9701, 'ANA', 'GENERADORA', 'G9701', 'CAJERA', 3000000), (9702, 'BETO', 'GENERADOR', 'G9702', 'CAJERO', 3000000)");
        form = new GeneradorDescuentoAdelanto(null, false);
        form.Login(3, true, null);
        form.setVisible(true);
        ((JTextField) campo(form, "txtBuscaNombre")).setText("GENERADOR");
        ((JButton) campo(form, "jButton5")).doClick();
        tabla = campo(form, "tabla");
        assertEquals(2, tabla.getRowCount());
    }

    int generar(int tipo) throws Exception {
        // Column 11 is the mark checkbox for each row.
        tabla.setValueAt(true, 0, 11);
        tabla.setValueAt(true, 1, 11);
        ((JTextField) campo(form, "txtMonto")).setText("100.000");
        ((JTextField) campo(form, "txtDescripcion")).setText("UNIFORME");
        ((JButton) campo(form, "jButton1")).doClick();
        // Two marked rows at 100.000 each: 2 × 100.000 = "200.000,00".
        assertEquals("200.000,00", ((JTextField) campo(form, "txtMontoGs")).getText());
        ((JComboBox<?>) campo(form, "cmbTipo")).setSelectedIndex(tipo);
        // The test expects the save to take max(g_nro) + 1 as the new gasto number.
        int gasto = Integer.parseInt(valor("SELECT COALESCE(max(g_nro), 0) + 1 FROM gasto"));
        ((JButton) campo(form, "jButton2")).doClick();
        assertEquals("Guardado con Exito..!", Dialogos.ultimo());
        return gasto;
    }

    @After
    public void cerrar() {
        form.dispose();
    }

    @Test
    public void generaUnGastoConSuDetalleYUnAdelantoPorEmpleado() throws Exception {
        // Index 0 is the first seeded type; each of the two employees gets a detail row and an
        // adelanto row carrying the description.
        int gasto = generar(0);
        assertEquals("200000|1", valor("SELECT g_monto||'|'||g_moneda FROM gasto WHERE g_nro = " + gasto));
        assertEquals("9701:100000 9702:100000", valor("SELECT string_agg(dg_empleado||':'||dg_monto, ' ' ORDER BY dg_empleado) FROM detalle_gasto WHERE dg_gasto = " + gasto));
        assertEquals("9701:UNIFORME 9702:UNIFORME", valor("SELECT string_agg(ad_empleado||':'||ad_observacion, ' ' ORDER BY ad_empleado) FROM adelanto WHERE ad_codgasto = " + gasto));
        String reporte = Reportes.texto();
        // The report names the gasto number, each employee as code and name, and the total in Gs.
        assertTrue(reporte, reporte.contains("GASTO NRO. " + gasto));
        assertTrue(reporte, reporte.contains("9702 - BETO GENERADOR"));
        assertTrue(reporte, reporte.contains("TOTAL: GS. 200.000,00"));
    }

    @Test
    public void unTipoSinAdelantoSoloGeneraElGasto() throws Exception {
        // Index 3 is the fourth seeded type ('GASTO SIN ADELANTO'): the gasto and its two detail
        // rows are written, but no adelanto.
        int gasto = generar(3);
        // The save still prints a report; it is read here but its text is not checked.
        Reportes.texto();
        assertEquals("2", valor("SELECT count(*) FROM detalle_gasto WHERE dg_gasto = " + gasto));
        assertEquals("0", valor("SELECT count(*) FROM adelanto WHERE ad_codgasto = " + gasto));
    }

    @Test
    public void losDialogosCambianElMontoYLosDatosDeUnaFila() throws Exception {
        tabla.setRowSelectionInterval(0, 0);
        // F5 opens the amount dialog; despues lets this thread reach esperar. The new amount lands
        // in column 8.
        despues(() -> tecla(tabla, KeyEvent.VK_F5));
        FIngresoMontoDescuento monto = esperar(FIngresoMontoDescuento.class);
        ((JTextField) campo(monto, "txtMonto")).setText("50.000");
        ((JButton) campo(monto, "btnAceptar")).doClick();
        Thread.sleep(300);
        assertEquals("50.000,00", tabla.getValueAt(0, 8));

        // A double click opens the data dialog, whose fields are static and read directly; the USD
        // amount goes to column 9 and the detail to column 10.
        despues(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
        FormModificarDatosAdelanto datos = esperar(FormModificarDatosAdelanto.class);
        assertEquals(tabla.getValueAt(0, 0).toString(), FormModificarDatosAdelanto.txtempleado.getText());
        FormModificarDatosAdelanto.txtmontousd.setText("20,00");
        FormModificarDatosAdelanto.txtdetalle.setText("PRESTAMO");
        ((JButton) campo(datos, "btnAceptar")).doClick();
        Thread.sleep(300);
        assertEquals("20,00", tabla.getValueAt(0, 9));
        assertEquals("PRESTAMO", tabla.getValueAt(0, 10));
    }

    @Test
    public void f7DesmarcaLaFilaTambienDeLaListaDeMarcados() throws Exception {
        tabla.setRowSelectionInterval(0, 0);
        // After F1 with one row selected, the marked count reads 2.
        tecla(tabla, KeyEvent.VK_F1);
        assertEquals("2", ((JTextField) campo(form, "txtRegistrosMarcados")).getText());
        Object quitado = tabla.getValueAt(0, 0);
        tecla(tabla, KeyEvent.VK_F7);
        ((JButton) campo(form, "jButton5")).doClick();
        assertEquals("1", ((JTextField) campo(form, "txtRegistrosMarcados")).getText());
        for (int i = 0; i < tabla.getRowCount(); i++) {
            assertEquals(!tabla.getValueAt(i, 0).equals(quitado), tabla.getValueAt(i, 11));
        }
    }

    @Test
    public void cargarMontoSinMontoOSinDetalleSeRechaza() throws Exception {
        // With one row marked, loading with an empty amount is refused first, then with an empty
        // detail; column 8 stays empty in both cases.
        tabla.setValueAt(true, 0, 11);
        ((JTextField) campo(form, "txtDescripcion")).setText("");
        ((JButton) campo(form, "jButton1")).doClick();
        assertEquals("INGRESE EL MONTO A DESCONTAR!", Dialogos.ultimo());
        ((JTextField) campo(form, "txtMonto")).setText("100.000");
        ((JButton) campo(form, "jButton1")).doClick();
        assertEquals("INGRESE EL DETALLE!", Dialogos.ultimo());
        assertEquals("", tabla.getValueAt(0, 8));
    }

    @Test
    public void elBotonDeTiposAgregaRenombraYBorraTiposDeAdelanto() throws Exception {
        AdmTipoAdelanto adm = abrir(form, "btngregaradelanto", AdmTipoAdelanto.class);
        JTextField descripcion = campo(adm, "txtDescripcion");
        descripcion.setText("bonificacion");
        ((JButton) campo(adm, "btnGuardar")).doClick();
        JTable tipos = campo(adm, "tabla");
        // Row 4 is the type just added after the four seeded ones, so saving again renames it; row
        // 0 is then deleted.
        tipos.setRowSelectionInterval(4, 4);
        descripcion.setText("BONO");
        ((JButton) campo(adm, "btnGuardar")).doClick();
        tipos.setRowSelectionInterval(0, 0);
        ((JButton) campo(adm, "btnEliminar")).doClick();
        adm.dispose();
        // The pause lets the combo reload. It keeps the table's order: the first type is gone and
        // the renamed type is last, at index 3.
        Thread.sleep(300);
        JComboBox<?> cmbTipo = campo(form, "cmbTipo");
        assertEquals(4, cmbTipo.getItemCount());
        assertEquals("ADELANTO COMISION", cmbTipo.getItemAt(0).toString());
        assertEquals("BONO", cmbTipo.getItemAt(3).toString());
    }
}
