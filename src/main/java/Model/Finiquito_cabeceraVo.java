/*
 * Carries fc_fecha and fc_maquina as Strings and fc_usuario as an int through plain getters and
 * setters with no validation; unset fields read null and 0.
 */
package Model;

public class Finiquito_cabeceraVo {

    private String fc_fecha;
    private String fc_maquina;
    private int fc_usuario;

    public String getFc_fecha() {
        return fc_fecha;
    }

    public void setFc_fecha(String fc_fecha) {
        this.fc_fecha = fc_fecha;
    }

    public String getFc_maquina() {
        return fc_maquina;
    }

    public void setFc_maquina(String fc_maquina) {
        this.fc_maquina = fc_maquina;
    }

    public int getFc_usuario() {
        return fc_usuario;
    }

    public void setFc_usuario(int fc_usuario) {
        this.fc_usuario = fc_usuario;
    }
}
