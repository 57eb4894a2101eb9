package View;

import Util.DialogoBuscador;
import formularios.ChapaAgenda.FormAdministrarChapaProvisoria;

/** Searches the sellers (active employees) by name, and hands the code back as origen says. */
public class FormBuscadorVendedorComboVentas extends DialogoBuscador {

    public static int origen = 0;

    public FormBuscadorVendedorComboVentas(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "BUSCAR VENDEDOR", "SELECT emp_nro, emp_nombre || ' ' || emp_apelli FROM empleado "
                + "WHERE emp_borrado = 0 AND emp_nombre || ' ' || emp_apelli ILIKE ? ORDER BY emp_nombre, emp_apelli", "CODIGO", "NOMBRE");
    }

    @Override
    protected void elegir(Object[] fila) {
        if (origen == 4) {
            FormAdministrarChapaProvisoria.pasarVendedor((Integer) fila[0]);
        }
    }
}
