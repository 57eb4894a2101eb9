package Cobranzas;

import Util.DialogoBuscador;

/** Searches the cities by name, and hands the choice back as its origin says. */
public class FormBuscadorCiudades extends DialogoBuscador {

    private final int origen;

    public FormBuscadorCiudades(java.awt.Frame parent, boolean modal, int origen) {
        super(parent, modal, "BUSCAR CIUDAD", "SELECT ciu_nro, ciu_nombre FROM ciudades WHERE ciu_nombre ILIKE ? ORDER BY ciu_nombre", "CODIGO", "CIUDAD");
        this.origen = origen;
    }

    @Override
    protected void elegir(Object[] fila) {
        if (origen == 1) {
            Cobranza.pasarID((Integer) fila[0]);
        }
    }
}
