/*
 * Lists pago_banco rows whose date text matches the filter, sorted by the parsed date. A button
 * marks every selected row as loaded in one update, then reloads the list.
 */
package formularios.PagoBanco;

import Util.DialogoBuscador;
import javax.swing.JOptionPane;

/** The registered bank deposits by date: the receipts selected, as seen on the bank statement, are marked as loaded. */
public class FormListadoSeleccionComprobante extends DialogoBuscador {

    public FormListadoSeleccionComprobante(java.awt.Frame parent, boolean modal) {
        // pb_fecha is text in dd/MM/yyyy, so ILIKE can match a partial date, and to_date makes the
        // sort chronological rather than alphabetical.
        super(parent, modal, "COMPROBANTES POR FECHA (dd/MM/yyyy)", "SELECT pb_id, pb_fecha, pb_banco, pb_comprobante, pb_monto, pb_credito, "
                + "CASE WHEN pb_cargado = 1 THEN 'SI' ELSE 'NO' END FROM pago_banco WHERE pb_fecha ILIKE ? ORDER BY to_date(pb_fecha, 'dd/MM/yyyy'), pb_id",
                "ID", "FECHA", "BANCO", "COMPROBANTE", "MONTO", "CREDITO", "CARGADO");
        cerrarAlElegir = false;
        agregarBoton("MARCAR CARGADOS", evt -> marcarCargados());
    }

    @Override
    protected void elegir(Object[] fila) {
    }

    private void marcarCargados() {
        if (tabla.getSelectedRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "SELECCIONE LOS COMPROBANTES!");
            return;
        }
        // Starting with "0" means each id can simply be appended after a comma, e.g. rows with ids
        // 7 and 9 give "0,7,9".
        StringBuilder ids = new StringBuilder("0");
        for (int fila : tabla.getSelectedRows()) {
            // convertRowIndexToModel maps the view row to the model row, so a sorted table still
            // yields the right id.
            ids.append(',').append(modelo.getValueAt(tabla.convertRowIndexToModel(fila), 0));
        }
        ut.executeSQL("UPDATE pago_banco SET pb_cargado = 1 WHERE pb_id IN (" + ids + ")");
        buscar();
    }
}
