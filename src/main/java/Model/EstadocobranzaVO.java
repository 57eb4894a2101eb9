/*
 * Carries an int id and a String descripcion as a mutable pair; until set, they read 0 and null.
 */
package Model;

public class EstadocobranzaVO {

    private int id;
    private String descripcion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
