package formularios.Listados;

import javax.swing.JTable;

/** The managers' collections rows: as RenderColor, and green too when the manager worked the credit today (ULT TRAB). */
public class RenderColorGerente extends RenderColor {

    @Override
    protected boolean trabajadoHoy(JTable table, int row) {
        return super.trabajadoHoy(table, row) || ut.fechaActual().equals(ut.trim(String.valueOf(table.getValueAt(row, 16))));
    }
}
