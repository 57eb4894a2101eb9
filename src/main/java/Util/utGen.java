package Util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The program's general helpers: formats of numbers and dates, and the like. */
public class utGen {

    private static final DecimalFormatSymbols simbolos = new DecimalFormatSymbols();

    static {
        simbolos.setGroupingSeparator('.');
        simbolos.setDecimalSeparator(',');
    }

    /** 1234.5 → "1.234,50". */
    public String cambDecimal(double numero) {
        return new DecimalFormat("#,##0.00", simbolos).format(numero);
    }

    /** Today as dd/MM/yyyy. */
    public String fechaActual() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    /** The text without blanks at its ends; "" for null. */
    public String trim(String texto) {
        return texto == null ? "" : texto.trim();
    }
}
