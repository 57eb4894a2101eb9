/*
 * Holds five values for one record behind plain getters and setters: an int codigo, three Strings
 * and a double credito. None of them is checked or derived, so unset fields read as 0, null and
 * 0.0.
 */
package Model;

public class ClienteVO {

    private int codigo;
    private String cedula;
    private String nombre;
    private String apellido;
    private double credito;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public double getCredito() {
        return credito;
    }

    public void setCredito(double credito) {
        this.credito = credito;
    }
}
