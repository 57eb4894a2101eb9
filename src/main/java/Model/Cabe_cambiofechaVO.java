/*
 * Holds eleven values for one record behind plain getters and setters: seven Strings, three ints
 * and one double, with no validation and no field derived from another.
 */
package Model;

public class Cabe_cambiofechaVO {

    private String ca_cedula;
    private int ca_credito;
    private String ca_detalle;
    /**
     * Stored as given with no range check, so a negative count is kept as is.
     */
    private int ca_dias;
    /**
     * The date is plain text with no parsing. Comparing two such Strings orders them by
     * characters, not by calendar, so "10/01" sorts before "9/01".
     */
    private String ca_fecha;
    private String ca_maquina;
    private String ca_medio;
    private double ca_monto;
    private String ca_nombre;
    /**
     * Kept as a String, so leading zeros survive: "0012" stays "0012", whereas parsing it to an
     * int would give 12.
     */
    private String ca_nro_compro;
    private int ca_usuario;

    public String getCa_cedula() {
        return ca_cedula;
    }

    public void setCa_cedula(String ca_cedula) {
        this.ca_cedula = ca_cedula;
    }

    public int getCa_credito() {
        return ca_credito;
    }

    public void setCa_credito(int ca_credito) {
        this.ca_credito = ca_credito;
    }

    public String getCa_detalle() {
        return ca_detalle;
    }

    public void setCa_detalle(String ca_detalle) {
        this.ca_detalle = ca_detalle;
    }

    public int getCa_dias() {
        return ca_dias;
    }

    public void setCa_dias(int ca_dias) {
        this.ca_dias = ca_dias;
    }

    public String getCa_fecha() {
        return ca_fecha;
    }

    public void setCa_fecha(String ca_fecha) {
        this.ca_fecha = ca_fecha;
    }

    public String getCa_maquina() {
        return ca_maquina;
    }

    public void setCa_maquina(String ca_maquina) {
        this.ca_maquina = ca_maquina;
    }

    public String getCa_medio() {
        return ca_medio;
    }

    public void setCa_medio(String ca_medio) {
        this.ca_medio = ca_medio;
    }

    public double getCa_monto() {
        return ca_monto;
    }

    public void setCa_monto(double ca_monto) {
        this.ca_monto = ca_monto;
    }

    public String getCa_nombre() {
        return ca_nombre;
    }

    public void setCa_nombre(String ca_nombre) {
        this.ca_nombre = ca_nombre;
    }

    public String getCa_nro_compro() {
        return ca_nro_compro;
    }

    public void setCa_nro_compro(String ca_nro_compro) {
        this.ca_nro_compro = ca_nro_compro;
    }

    public int getCa_usuario() {
        return ca_usuario;
    }

    public void setCa_usuario(int ca_usuario) {
        this.ca_usuario = ca_usuario;
    }
}
