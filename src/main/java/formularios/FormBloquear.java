/*
 * Lists clients matched by name or cédula with a SI/NO block column, blocked ones first. Two
 * buttons set cli_bloqueado to 1 or 0 on the selected client, confirm with a message and reload
 * the list. Choosing a row does nothing.
 */
package formularios;

import Model.UsuarioVO;
import Util.DialogoBuscador;
import Util.InterfaceSeguridad;
import javax.swing.JOptionPane;

/** The clients, by name or cédula, with their block from new credit (cli_bloqueado): BLOQUEAR / DESBLOQUEAR the selected one. */
public class FormBloquear extends DialogoBuscador implements InterfaceSeguridad {

    public FormBloquear(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "BLOQUEO DE CLIENTES", "SELECT cli_cedula, cli_nombre || ' ' || cli_apelli, CASE WHEN cli_bloqueado = 1 THEN 'SI' ELSE 'NO' END "
                + "FROM clientes WHERE cli_nombre || ' ' || cli_apelli ILIKE ? OR cli_cedula ILIKE ? ORDER BY cli_bloqueado DESC, cli_nombre",
                "CEDULA", "CLIENTE", "BLOQUEADO");
        cerrarAlElegir = false;
        agregarBoton("BLOQUEAR", evt -> bloquear(1));
        agregarBoton("DESBLOQUEAR", evt -> bloquear(0));
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }

    @Override
    protected void elegir(Object[] fila) {
    }

    /**
     * bloqueado is 1 from BLOQUEAR and 0 from DESBLOQUEAR; any other value would show the
     * unblocked message.
     */
    private void bloquear(int bloqueado) {
        Object cedula = seleccionado(0);
        if (cedula != null) {
            // Single quotes in the cédula are doubled so the value stays inside the SQL string
            // literal, e.g. O'X becomes O''X.
            ut.executeSQL("UPDATE clientes SET cli_bloqueado = " + bloqueado + " WHERE cli_cedula = '" + cedula.toString().replace("'", "''") + "'");
            JOptionPane.showMessageDialog(this, bloqueado == 1 ? "CLIENTE BLOQUEADO" : "CLIENTE DESBLOQUEADO");
            buscar();
        }
    }
}
