package formularios.Listados;

import Util.utGen;
import java.awt.Color;
import java.awt.Component;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Collections rows: green when the last call (ULTIMA AGENDA) is today, yellow when a message was sent, red otherwise. */
public class RenderColor extends DefaultTableCellRenderer {

    protected static final utGen ut = new utGen();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            if (trabajadoHoy(table, row)) {
                setBackground(new Color(170, 230, 170));
            } else if (!ut.trim(String.valueOf(table.getValueAt(row, 13))).isEmpty()) {
                setBackground(new Color(250, 240, 150));
            } else {
                setBackground(new Color(245, 170, 170));
            }
            setForeground(Color.BLACK);
        }
        return this;
    }

    /** Whether the credit was called today. */
    protected boolean trabajadoHoy(JTable table, int row) {
        return ut.fechaActual().equals(ut.trim(String.valueOf(table.getValueAt(row, 9))));
    }
}
