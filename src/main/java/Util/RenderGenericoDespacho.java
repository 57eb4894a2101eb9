package Util;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JTable;

/** The dispatch's cost table: cells that differ from the PDF (ERROR_MODEL, ERROR_ANIO, ERROR_COLOR) in red, the totals row in bold. */
public class RenderGenericoDespacho extends RenderGenerico {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value != null && value.toString().startsWith("ERROR_")) {
            setBackground(Color.RED);
            setForeground(Color.WHITE);
        }
        setFont(getFont().deriveFont("Totales".equals(table.getValueAt(row, 0)) ? java.awt.Font.BOLD : java.awt.Font.PLAIN));
        return this;
    }
}
