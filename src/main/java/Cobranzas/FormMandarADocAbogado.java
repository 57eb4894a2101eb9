package Cobranzas;

import Model.UsuarioVO;
import Util.DialogoCambio;
import Util.InterfaceSeguridad;

/** Sends the credit's documents to a lawyer (the users marked us_abogado): venc_abogado. */
public class FormMandarADocAbogado extends DialogoCambio implements InterfaceSeguridad {

    public FormMandarADocAbogado(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "ABOGADO", "venc_abogado", "SELECT us_nro, us_login FROM usuario WHERE us_abogado = 1 ORDER BY us_login");
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
    }
}
