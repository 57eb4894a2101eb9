/*
 * Lists each open credit, neither cancelled nor deleted, with its client, balance and currency,
 * where currency 1 reads GUARANIES and any other value reads DOLARES.
 */
package Cobranzas;

import Model.UsuarioVO;
import Util.DialogoBuscador;
import Util.InterfaceSeguridad;

/** The clients with their open credits and balances, filtered by name or cédula. */
public class FormClienteCreditos extends DialogoBuscador implements InterfaceSeguridad {

    public FormClienteCreditos(java.awt.Frame parent, boolean modal) {
        // The filter appears twice, once against the full name and once against the cédula, so a
        // hit on either one lists the row.
        super(parent, modal, "CLIENTES Y SUS CREDITOS", "SELECT cli_cedula, cli_nombre || ' ' || cli_apelli, venc_nro, venc_saldo, "
                + "CASE WHEN venc_moneda = 1 THEN 'GUARANIES' ELSE 'DOLARES' END FROM clientes JOIN ventacre ON venc_cliente = cli_cedula "
                + "WHERE venc_cancelado = 0 AND venc_borrado = 0 AND (cli_nombre || ' ' || cli_apelli ILIKE ? OR cli_cedula ILIKE ?) "
                + "ORDER BY cli_nombre, cli_apelli, venc_nro", "CEDULA", "CLIENTE", "CREDITO", "SALDO", "MONEDA");
        // The list stays open after a row is chosen, and elegir does nothing, so this search is
        // for looking only.
        cerrarAlElegir = false;
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    @Override
    protected void elegir(Object[] fila) {
    }
}
