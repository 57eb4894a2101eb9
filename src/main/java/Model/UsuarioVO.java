/*
 * Holds six values, an int codigo, us_login and us_nombre as Strings, and three int us_ fields,
 * each reached through a plain getter and setter that store what they are given.
 */
package Model;

public class UsuarioVO {

    private int codigo;
    private String us_login;
    private String us_nombre;
    /**
     * The three us_ ints accept any value; nothing here limits them to 0 and 1, so a reader
     * testing them must decide how other non-zero values count.
     */
    private int us_estadogerente;
    private int us_estadoabogado;
    private int us_usuariocobranza;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getUs_login() {
        return us_login;
    }

    public void setUs_login(String us_login) {
        this.us_login = us_login;
    }

    public String getUs_nombre() {
        return us_nombre;
    }

    public void setUs_nombre(String us_nombre) {
        this.us_nombre = us_nombre;
    }

    public int getUs_estadogerente() {
        return us_estadogerente;
    }

    public void setUs_estadogerente(int us_estadogerente) {
        this.us_estadogerente = us_estadogerente;
    }

    public int getUs_estadoabogado() {
        return us_estadoabogado;
    }

    public void setUs_estadoabogado(int us_estadoabogado) {
        this.us_estadoabogado = us_estadoabogado;
    }

    public int getUs_usuariocobranza() {
        return us_usuariocobranza;
    }

    public void setUs_usuariocobranza(int us_usuariocobranza) {
        this.us_usuariocobranza = us_usuariocobranza;
    }
}
