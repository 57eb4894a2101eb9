/*
 * A client search dialog whose query matches one filter text against the full name or the cédula,
 * showing cédula and "name, surname". When a row is chosen, the cédula is routed according to the
 * origen code set through setOrigen.
 */
package formularios;

import Util.DialogoBuscador;
import Util.InterfaceClientes;
import formularios.ChapaAgenda.FormAdministrarChapaProvisoria;

/** Searches clients by name or cédula, and hands the choice back as its origin says. */
public class DlgBuscadorCiente extends DialogoBuscador {

    /**
     * Defaults to 0; with no setOrigen call, elegir passes the choice nowhere.
     */
    private int origen;

    public DlgBuscadorCiente(java.awt.Window parent, boolean modal, String titulo) {
        super(parent, modal, titulo, "SELECT cli_cedula, cli_nombre || ', ' || cli_apelli FROM clientes "
                + "WHERE cli_nombre || ' ' || cli_apelli ILIKE ? OR cli_cedula ILIKE ? ORDER BY cli_nombre, cli_apelli",
                "CEDULA", "NOMBRE");
    }

    public void setOrigen(int origen) {
        this.origen = origen;
    }

    @Override
    protected void elegir(Object[] fila) {
        String cedula = fila[0].toString();
        // Code 20 sends the cédula and display name to a static method. Code 1 requires the owner
        // window to implement InterfaceClientes, or the cast throws ClassCastException.
        if (origen == 20) {
            FormAdministrarChapaProvisoria.pasardatos(cedula, fila[1].toString());
        } else if (origen == 1) {
            ((InterfaceClientes) getOwner()).buscaCliente(cedula);
        }
    }
}
