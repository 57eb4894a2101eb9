/*
 * Pairs an int codigo with a String nombre; until set, they read 0 and null, and neither is
 * checked.
 */
package Model;

public class ResponsableVO {

    private int codigo;
    private String nombre;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
