/*
 * Pairs a String codorigen with a descripcion; VentadetVO holds one of these by reference on each
 * line.
 */
package Model;

public class ProductoVO {

    /**
     * Because codorigen is text, leading zeros are kept; for example, "007" stays distinct from
     * "7".
     */
    private String codorigen;
    private String descripcion;

    public String getCodorigen() {
        return codorigen;
    }

    public void setCodorigen(String codorigen) {
        this.codorigen = codorigen;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
