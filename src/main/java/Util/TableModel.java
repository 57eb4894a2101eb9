package Util;

import javax.swing.table.DefaultTableModel;

/** The table model of the listings: the user reads the cells, the program writes them. */
public class TableModel extends DefaultTableModel {

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
