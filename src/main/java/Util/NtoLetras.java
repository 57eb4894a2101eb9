/*
 * Spells a whole number in Spanish capitals by recursion. letras peels off millions, then
 * thousands, then hundreds. It reads 1 to 29 whole from UNIDADES, and 30 to 99 as tens plus "Y"
 * and units.
 */
package Util;

/** Amounts in Spanish words: 1250000 → "UN MILLON DOSCIENTOS CINCUENTA MIL". */
public class NtoLetras {

    private static final String[] UNIDADES = {"", "UNO", "DOS", "TRES", "CUATRO", "CINCO", "SEIS", "SIETE", "OCHO", "NUEVE", "DIEZ",
        "ONCE", "DOCE", "TRECE", "CATORCE", "QUINCE", "DIECISEIS", "DIECISIETE", "DIECIOCHO", "DIECINUEVE", "VEINTE", "VEINTIUNO",
        "VEINTIDOS", "VEINTITRES", "VEINTICUATRO", "VEINTICINCO", "VEINTISEIS", "VEINTISIETE", "VEINTIOCHO", "VEINTINUEVE"};
    private static final String[] DECENAS = {"", "", "", "TREINTA", "CUARENTA", "CINCUENTA", "SESENTA", "SETENTA", "OCHENTA", "NOVENTA"};
    private static final String[] CENTENAS = {"", "CIENTO", "DOSCIENTOS", "TRESCIENTOS", "CUATROCIENTOS", "QUINIENTOS", "SEISCIENTOS",
        "SETECIENTOS", "OCHOCIENTOS", "NOVECIENTOS"};

    public String toLetras(long numero) {
        if (numero == 0) {
            return "CERO";
        }
        // The trim drops the trailing blank left when a lower part is zero, e.g. letras(2000)
        // gives "DOS MIL ".
        return letras(numero).trim();
    }

    private String letras(long n) {
        if (n >= 1000000) {
            long millones = n / 1000000;
            // The count of millions is spelled by the same method and then shortened, so 21000000
            // gives "VEINTIUN MILLONES".
            return (millones == 1 ? "UN MILLON" : apocope(letras(millones)) + " MILLONES") + " " + letras(n % 1000000);
        }
        if (n >= 1000) {
            long miles = n / 1000;
            return (miles == 1 ? "MIL" : apocope(letras(miles)) + " MIL") + " " + letras(n % 1000);
        }
        if (n >= 100) {
            // Exactly 100 is "CIEN"; 101 to 199 use "CIENTO", e.g. 150 gives "CIENTO CINCUENTA".
            return (n == 100 ? "CIEN" : CENTENAS[(int) n / 100]) + " " + letras(n % 100);
        }
        if (n >= 30) {
            return DECENAS[(int) n / 10] + (n % 10 == 0 ? "" : " Y " + UNIDADES[(int) n % 10]);
        }
        return UNIDADES[(int) n];
    }

    /** "VEINTIUNO" → "VEINTIUN" before MIL or MILLONES. */
    private String apocope(String texto) {
        texto = texto.trim();
        // Drops the final O of any text ending in UNO, e.g. "TREINTA Y UNO" becomes "TREINTA Y
        // UN".
        return texto.endsWith("UNO") ? texto.substring(0, texto.length() - 1) : texto;
    }
}
