/*
 * Renders table cells with odd rows shaded light blue-grey unless selected. It right-aligns text
 * that looks like a number in the dot-grouped, comma-decimal format.
 */
package Util;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** The listings' cells: alternate rows shaded, numbers ("1.234,50") to the right. */
public class RenderGenerico extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            setBackground(row % 2 == 0 ? Color.WHITE : new Color(235, 240, 248));
            setForeground(Color.BLACK);
        }
        // "1.234,50" and "-7" match; "1,234.50", other text and null align left.
        setHorizontalAlignment(value != null && value.toString().matches("-?[\\d.]+(,\\d+)?") ? RIGHT : LEFT);
        return this;
    }
}
