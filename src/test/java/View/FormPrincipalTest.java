/*
 * Covers two entry points of FormPrincipal: the static login lookup, and the buttons that open the
 * general purchases listing and, from it, the port-date dialog. Rows use fixed keys (user 9001,
 * chassis starting with FP-) and are deleted before being inserted, so every run starts from the
 * same state.
 */
package View;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;
import static pruebas.Pantallas.*;

import Model.UsuarioVO;
import com.toedter.calendar.JDateChooser;
import formularios.CompraVehiculo.FormListadoComprasGeneral;
import formularios.CompraVehiculo.FormModificarfechas;
import javax.swing.JButton;
import javax.swing.JTable;
import org.junit.Test;

public class FormPrincipalTest {

    @Test
    public void ingresaConSuClaveYNoConOtra() throws Exception {
        ejecutar("DELETE FROM usuario WHERE us_nro = 9001",
                "INSERT INTO usuario (us_nro, us_login, us_clave, us_nombre, us_gerente) VALUES (9001, 'prueba', 'secreta', 'PRUEBA', 1)");
        // A user is returned only when both the login and the password match; a wrong password or
        // an unknown login gives null.
        UsuarioVO usua = FormPrincipal.ingresar("prueba", "secreta");
        assertEquals(9001, usua.getCodigo());
        assertEquals(1, usua.getUs_estadogerente());
        assertNull(FormPrincipal.ingresar("prueba", "otra"));
        assertNull(FormPrincipal.ingresar("nadie", "secreta"));
    }

    @Test
    public void losListadosDeChileYExcelSeAbrenYFijanLaFechaDeLasComprasElegidas() throws Exception {
        ejecutar("DELETE FROM detalle_compra WHERE dc_chasis LIKE 'FP-%'",
                "INSERT INTO detalle_compra (dc_chasis, dc_origen, dc_fechapuerto) VALUES ('FP-1', 'CHILE', ''), ('FP-2', 'JAPON', ''), ('FP-3', 'JAPON', '')");
        FormPrincipal principal = new FormPrincipal(new UsuarioVO());
        // Each case holds the button to press, the chassis to select and the date to set on it.
        String[][] casos = {{"btnComprasChile", "FP-1", "01/04/2026"}, {"btnExcel", "FP-2", "02/04/2026"}};
        for (String[] caso : casos) {
            FormListadoComprasGeneral listado = abrir(principal, caso[0], FormListadoComprasGeneral.class);
            JTable tabla = campo(listado, "tabla");
            String chasis = "";
            for (int i = 0; i < tabla.getRowCount(); i++) {
                // Collects the FP- chassis from column 5 in table order: the Chile listing shows
                // only the CHILE row, while the Excel listing shows all three.
                chasis += tabla.getValueAt(i, 5).toString().startsWith("FP-") ? tabla.getValueAt(i, 5) + " " : "";
                if (tabla.getValueAt(i, 5).equals(caso[1])) {
                    tabla.setRowSelectionInterval(i, i);
                }
            }
            // The button name is used as the failure message so a failing case can be told apart.
            assertEquals(caso[0], caso[0].equals("btnExcel") ? "FP-1 FP-2 FP-3 " : "FP-1 ", chasis);
            FormModificarfechas fechas = abrir(listado, "btnFechas", FormModificarfechas.class);
            ((JDateChooser) campo(fechas, "txtllegadaPuerto")).setDate(new java.text.SimpleDateFormat("dd/MM/yyyy").parse(caso[2]));
            ((JButton) campo(fechas, "btnPuerto")).doClick();
            fechas.dispose();
            listado.dispose();
        }
        // FP-3 was never selected and keeps its empty string. string_agg still includes that empty
        // string, which is where the trailing comma after the two set dates comes from.
        assertEquals("01/04/2026,02/04/2026,", valor("SELECT string_agg(dc_fechapuerto, ',' ORDER BY dc_chasis) FROM detalle_compra WHERE dc_chasis LIKE 'FP-%'"));
    }
}
