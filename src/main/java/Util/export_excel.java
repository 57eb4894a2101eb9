/*
 * Writes each JTable to its own sheet of a new .xls workbook through the jxl library, every cell
 * as text: headers in row 0, data from row 1.
 */
package Util;

import java.io.File;
import java.util.List;
import javax.swing.JTable;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** Writes tables to an .xls file, one sheet each. */
public class export_excel {

    private final List<JTable> tablas;
    private final File archivo;

    public export_excel(List<JTable> tablas, File archivo) {
        this.tablas = tablas;
        this.archivo = archivo;
    }

    /** Writes the tables' rows with their headers, leaving out the columns named in the list; true when written. */
    public boolean exportarAExcelOmitiendoColumnas(String hoja, List<Object> columnasOmitidas) throws Exception {
        WritableWorkbook libro = Workbook.createWorkbook(archivo);
        try {
            for (int t = 0; t < tablas.size(); t++) {
                JTable tabla = tablas.get(t);
                // One table takes the sheet name as given; several get numbered names, so "Ventas"
                // with two tables gives "Ventas 1" and "Ventas 2".
                WritableSheet s = libro.createSheet(tablas.size() == 1 ? hoja : hoja + " " + (t + 1), t);
                int col = 0;
                for (int c = 0; c < tabla.getColumnCount(); c++) {
                    // Columns are dropped by header name; col advances only for kept columns, so
                    // the sheet has no empty gaps.
                    if (columnasOmitidas.contains(tabla.getColumnName(c))) {
                        continue;
                    }
                    s.addCell(new Label(col, 0, tabla.getColumnName(c)));
                    for (int f = 0; f < tabla.getRowCount(); f++) {
                        Object valor = tabla.getValueAt(f, c);
                        // Null cells become empty text.
                        s.addCell(new Label(col, f + 1, valor == null ? "" : valor.toString()));
                    }
                    col++;
                }
            }
            libro.write();
        } finally {
            // Closes the workbook even when writing fails. Errors reach the caller as exceptions,
            // so true is the only value returned.
            libro.close();
        }
        return true;
    }
}
