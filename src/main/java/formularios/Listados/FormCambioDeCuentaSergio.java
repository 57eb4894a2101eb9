package formularios.Listados;

import Model.UsuarioVO;
import Util.DialogoCambio;
import Util.InterfaceSeguridad;

/** Moves the credit between the clients' and the employees' accounts: venc_empleado 0 or 1. */
public class FormCambioDeCuentaSergio extends DialogoCambio implements InterfaceSeguridad {

    public FormCambioDeCuentaSergio(java.awt.Frame parent, boolean modal, String credito) {
        super(parent, modal, "CUENTA", "venc_empleado", "SELECT 0, 'CLIENTES' UNION ALL SELECT 1, 'EMPLEADOS'");
        txtCodigo.setText(credito.trim());
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }
}
