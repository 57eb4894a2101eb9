/*
 * Holds five values for one record behind plain getters and setters with no checks: three ints and
 * two Strings. fecha keeps whatever text it is given, and unset ints read as 0.
 */
package Model;

public class AnulacionVO {

    private int tipo;
    private int codigo;
    private int usuario;
    private String motivo;
    private String fecha;

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
