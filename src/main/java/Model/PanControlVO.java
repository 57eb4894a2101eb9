/*
 * Groups four values, three ints and the String pc_logo, each behind a plain getter and setter
 * with no checks.
 */
package Model;

public class PanControlVO {

    private int pc_deposito;
    /**
     * Holds a bare int code rather than a TipoAdelantoVO reference, so any lookup against a
     * TipoAdelantoVO codigo is up to the caller.
     */
    private int pc_tiprecadelanto;
    private String pc_logo;
    /**
     * Accepts any int; the default is 0 when unset.
     */
    private int pc_controlalimite;

    public int getPc_deposito() {
        return pc_deposito;
    }

    public void setPc_deposito(int pc_deposito) {
        this.pc_deposito = pc_deposito;
    }

    public int getPc_tiprecadelanto() {
        return pc_tiprecadelanto;
    }

    public void setPc_tiprecadelanto(int pc_tiprecadelanto) {
        this.pc_tiprecadelanto = pc_tiprecadelanto;
    }

    public String getPc_logo() {
        return pc_logo;
    }

    public void setPc_logo(String pc_logo) {
        this.pc_logo = pc_logo;
    }

    public int getPc_controlalimite() {
        return pc_controlalimite;
    }

    public void setPc_controlalimite(int pc_controlalimite) {
        this.pc_controlalimite = pc_controlalimite;
    }
}
