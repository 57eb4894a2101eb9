/*
 * Holds one expense record as plain fields with getters and setters, with no validation and no
 * logic. Numeric fields default to 0 and object fields to null until they are set.
 */
package Model;

public class GastoVO {

    private int codigo;
    /**
     * Held as text rather than as a numeric code.
     */
    private String caja;
    /**
     * Both dates, fecha and fechacarga, are plain strings, stored as given with no format check.
     */
    private String fecha;
    private double monto;
    private int moneda;
    /**
     * The user is kept as a bare int code, unlike g_tipo_adelanto, which holds a whole object.
     */
    private int usuario;
    private String fechacarga;
    private String motivo;
    private int g_deposito;
    private int g_tipgasto;
    /**
     * A second double beside monto; the class does not relate the two in any way.
     */
    private double valor;
    private int g_codigoadelanto;
    /**
     * An int; the setter accepts any value, so a caller relying on only certain values must check
     * them itself.
     */
    private int ingresarencaja;
    /**
     * The only object-typed field; it stays null until setG_tipo_adelanto is called, so callers
     * must check it before dereferencing.
     */
    private TipoAdelantoVO g_tipo_adelanto;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getG_deposito() {
        return g_deposito;
    }

    public void setG_deposito(int g_deposito) {
        this.g_deposito = g_deposito;
    }

    public int getG_tipgasto() {
        return g_tipgasto;
    }

    public void setG_tipgasto(int g_tipgasto) {
        this.g_tipgasto = g_tipgasto;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public int getG_codigoadelanto() {
        return g_codigoadelanto;
    }

    public void setG_codigoadelanto(int g_codigoadelanto) {
        this.g_codigoadelanto = g_codigoadelanto;
    }

    public int getIngresarencaja() {
        return ingresarencaja;
    }

    public void setIngresarencaja(int ingresarencaja) {
        this.ingresarencaja = ingresarencaja;
    }

    public TipoAdelantoVO getG_tipo_adelanto() {
        return g_tipo_adelanto;
    }

    /**
     * Stores the reference given, not a copy, so later changes to that object show through this
     * field.
     */
    public void setG_tipo_adelanto(TipoAdelantoVO g_tipo_adelanto) {
        this.g_tipo_adelanto = g_tipo_adelanto;
    }
}
