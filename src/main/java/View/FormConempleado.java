package View;

import Util.DialogoBuscador;
import Util.InterfaceEmpleado;

/** Searches employees by name or cédula, and hands the code back to the parent (InterfaceEmpleado). */
public class FormConempleado extends DialogoBuscador {

    public FormConempleado(java.awt.Window parent, boolean modal) {
        super(parent, modal, "BUSCAR EMPLEADO", "SELECT emp_nro, emp_nombre || ' ' || emp_apelli, emp_numced, emp_cargo FROM empleado "
                + "WHERE emp_borrado = 0 AND (emp_nombre || ' ' || emp_apelli ILIKE ? OR emp_numced ILIKE ?) ORDER BY emp_nombre, emp_apelli",
                "CODIGO", "NOMBRE", "CEDULA", "CARGO");
    }

    @Override
    protected void elegir(Object[] fila) {
        ((InterfaceEmpleado) getOwner()).recCodigo((Integer) fila[0]);
    }
}
