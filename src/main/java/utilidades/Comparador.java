package utilidades;

import java.util.Comparator;

/** Compares two cells as numbers when both are numbers written as "1.234,50", else as text. */
public class Comparador implements Comparator<Object> {

    @Override
    public int compare(Object a, Object b) {
        String x = String.valueOf(a).trim(), y = String.valueOf(b).trim();
        if (x.matches("-?[\\d.]+(,\\d+)?") && y.matches("-?[\\d.]+(,\\d+)?")) {
            return Double.compare(numero(x), numero(y));
        }
        return x.compareToIgnoreCase(y);
    }

    private static double numero(String s) {
        return Double.parseDouble(s.replace(".", "").replace(",", "."));
    }
}
