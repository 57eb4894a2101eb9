/*
 * Read-only list of sales not marked deleted, newest first, filtered by one text against client
 * cédula plus name. The LEFT JOINs keep sales whose client or seller has no matching row, and
 * COALESCE turns the missing name into an empty string so neither the filter nor the column
 * becomes null.
 */
package formularios;

import Model.UsuarioVO;
import Util.DialogoBuscador;
import Util.InterfaceSeguridad;

/** The sales, filtered by client. */
public class FormDetalleventaNewBill extends DialogoBuscador implements InterfaceSeguridad {

    public FormDetalleventaNewBill(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "LISTADO DE VENTAS", "SELECT ven_nro, ven_fecha, ven_cliente || ' - ' || COALESCE(cli_nombre || ' ' || cli_apelli, ''), "
                + "COALESCE(emp_nombre || ' ' || emp_apelli, ''), ven_total FROM ventacab LEFT JOIN clientes ON cli_cedula = ven_cliente "
                + "LEFT JOIN empleado ON emp_nro = ven_vendedor WHERE ven_borrado = 0 AND ven_cliente || ' ' || COALESCE(cli_nombre || ' ' || cli_apelli, '') ILIKE ? "
                + "ORDER BY ven_nro DESC", "VENTA", "FECHA", "CLIENTE", "VENDEDOR", "TOTAL");
        cerrarAlElegir = false;
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    @Override
    protected void elegir(Object[] fila) {
    }
}
