package formularios;

import CambioAceite.FIngresoMontoVenta;

/** Asks the amount to discount from an employee; it is left in monto (0 when cancelled). */
public class FIngresoMontoDescuento extends FIngresoMontoVenta {

    public FIngresoMontoDescuento(java.awt.Window parent, boolean modal) {
        super(parent, modal);
        lbltitulo.setText("MONTO A DESCONTAR");
    }
}
