/*
 * Read-only list of non-deleted credits that have a lawyer assigned, showing the lawyer's login,
 * credit, client and balance. The filter text matches only the login, and rows are ordered by
 * login, then credit number.
 */
package formularios.Listados;

import Model.UsuarioVO;
import Util.DialogoBuscador;
import Util.InterfaceSeguridad;

/** The credits whose documents were sent to a lawyer (venc_abogado), filtered by lawyer. */
public class FormDocumentosConAbogado extends DialogoBuscador implements InterfaceSeguridad {

    public FormDocumentosConAbogado(java.awt.Frame parent, boolean modal) {
        // The inner join to usuario drops credits whose venc_abogado has no matching user row.
        super(parent, modal, "DOCUMENTOS CON ABOGADO", "SELECT us_login, venc_nro, venc_cliente || ' - ' || cli_nombre || ' ' || cli_apelli, venc_saldo "
                + "FROM ventacre JOIN usuario ON us_nro = venc_abogado JOIN clientes ON cli_cedula = venc_cliente "
                + "WHERE venc_abogado > 0 AND venc_borrado = 0 AND us_login ILIKE ? ORDER BY us_login, venc_nro", "ABOGADO", "CREDITO", "CLIENTE", "SALDO");
        cerrarAlElegir = false;
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    @Override
    protected void elegir(Object[] fila) {
    }
}
