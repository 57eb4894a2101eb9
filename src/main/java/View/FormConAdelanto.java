package View;

import Util.DialogoBuscador;
import Util.InterfaceOperacion;

/** Searches the advances of a kind (ad_tipo) by employee, and hands the number back to the parent (InterfaceOperacion). */
public class FormConAdelanto extends DialogoBuscador {

    public FormConAdelanto(java.awt.Window parent, boolean modal, int tipo) {
        super(parent, modal, "BUSCAR ADELANTO", "SELECT ad_nro, ad_fecha, emp_nombre || ' ' || emp_apelli, ad_monto, ad_observacion FROM adelanto "
                + "JOIN empleado ON emp_nro = ad_empleado WHERE ad_borrado = 0 AND ad_tipo = " + tipo
                + " AND emp_nombre || ' ' || emp_apelli ILIKE ? ORDER BY ad_nro DESC", "NUMERO", "FECHA", "EMPLEADO", "MONTO", "OBSERVACION");
    }

    /** The search has one kind of operation: kept for its callers. */
    public void numOperacion(int numero) {
    }

    @Override
    protected void elegir(Object[] fila) {
        ((InterfaceOperacion) getOwner()).numOperaciones((Integer) fila[0], fila[2].toString());
    }
}
