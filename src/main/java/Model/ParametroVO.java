/*
 * Carries three Strings, ciudad, razon and ruc, with no format check; each reads null until its
 * setter runs.
 */
package Model;

public class ParametroVO {

    private String ciudad;
    private String razon;
    private String ruc;

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getRazon() {
        return razon;
    }

    public void setRazon(String razon) {
        this.razon = razon;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }
}
