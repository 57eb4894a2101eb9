/*
 * Checks that the date form opened from the purchase list writes the port date only to the
 * selected purchases. Three MF- rows are seeded: two with empty port dates and one dated. The
 * first two are selected by their id in column 0, a date is set and the port button is clicked.
 * The test then checks the database, and the table after the form is reopened and closed.
 */
package formularios.CompraVehiculo;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;
import static pruebas.Pantallas.*;

import com.toedter.calendar.JDateChooser;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JTable;
import org.junit.Test;

public class FormModificarfechasTest {

    @Test
    public void fijaUnaFechaEnLasComprasSeleccionadas() throws Exception {
        ejecutar("DELETE FROM detalle_compra WHERE dc_chasis LIKE 'MF-%'");
        // The CTE returns the new ids in ascending order, so id[0] and id[1] are the two rows with
        // empty dates.
        String ids = valor("WITH n AS (INSERT INTO detalle_compra (dc_chasis, dc_fechapuerto) VALUES ('MF-1', ''), ('MF-2', ''), ('MF-3', '01/01/2026') "
                + "RETURNING dc_id) SELECT string_agg(dc_id::text, ',' ORDER BY dc_id) FROM n");
        String[] id = ids.split(",");
        FormListadoComprasGeneral listado = new FormListadoComprasGeneral(null, true);
        JTable tabla = campo(listado, "tabla");
        for (int i = 0; i < tabla.getRowCount(); i++) {
            String dc = tabla.getValueAt(i, 0).toString();
            if (dc.equals(id[0]) || dc.equals(id[1])) {
                tabla.addRowSelectionInterval(i, i);
            }
        }
        JButton btnFechas = campo(listado, "btnFechas");
        // The date form is modal, so it is opened on the event thread while the test thread waits
        // for it.
        despues(btnFechas::doClick);
        FormModificarfechas fechas = esperar(FormModificarfechas.class);
        JDateChooser puerto = campo(fechas, "txtllegadaPuerto");
        puerto.setDate(new SimpleDateFormat("dd/MM/yyyy").parse("15/03/2026"));
        ((JButton) campo(fechas, "btnPuerto")).doClick();

        assertEquals("15/03/2026,15/03/2026,01/01/2026", valor("SELECT string_agg(dc_fechapuerto, ',' ORDER BY dc_id) FROM detalle_compra WHERE dc_chasis LIKE 'MF-%'"));
        // The other date column stays empty, so only dc_fechapuerto was written.
        assertEquals("", valor("SELECT dc_fechaiquique FROM detalle_compra WHERE dc_id = " + id[0]));

        despues(btnFechas::doClick);
        fechas = esperar(FormModificarfechas.class);
        ((JButton) campo(fechas, "btnsalir")).doClick();
        // Column 11 is expected to show the new port date for the selected row.
        for (int i = 0; i < tabla.getRowCount(); i++) {
            if (tabla.getValueAt(i, 0).toString().equals(id[1])) {
                assertEquals("15/03/2026", tabla.getValueAt(i, 11));
            }
        }
    }
}
