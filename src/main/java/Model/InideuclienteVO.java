/*
 * Holds one flat row of eleven values: four ints, five Strings (cliente, producto, fecha,
 * fecoperacion and fecpago) and two double totals. Each setter stores its argument as given, so
 * the object checks no range and ties no field to another.
 */
package Model;

public class InideuclienteVO {

    private int codigo;
    /**
     * cliente and producto are plain Strings here, unlike VentacoutVO and VentadetVO, which hold
     * ClienteVO and ProductoVO references.
     */
    private String cliente;
    private String fecha;
    private String fecoperacion;
    private String fecpago;
    private int usuario;
    /**
     * numcuofaltantes is stored, not derived from numcredito or the totals, so callers must update
     * it themselves; nothing stops it from going negative.
     */
    private int numcredito;
    private int numcuofaltantes;
    private String producto;
    /**
     * totoperacion and totpagado are independent doubles; any difference, such as 1000.0 minus
     * 400.0 giving 600.0, must be computed by the reader.
     */
    private double totoperacion;
    private double totpagado;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFecoperacion() {
        return fecoperacion;
    }

    public void setFecoperacion(String fecoperacion) {
        this.fecoperacion = fecoperacion;
    }

    public String getFecpago() {
        return fecpago;
    }

    public void setFecpago(String fecpago) {
        this.fecpago = fecpago;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public int getNumcredito() {
        return numcredito;
    }

    public void setNumcredito(int numcredito) {
        this.numcredito = numcredito;
    }

    public int getNumcuofaltantes() {
        return numcuofaltantes;
    }

    public void setNumcuofaltantes(int numcuofaltantes) {
        this.numcuofaltantes = numcuofaltantes;
    }

    public String getProducto() {
        return producto;
    }

    public void setProducto(String producto) {
        this.producto = producto;
    }

    public double getTotoperacion() {
        return totoperacion;
    }

    public void setTotoperacion(double totoperacion) {
        this.totoperacion = totoperacion;
    }

    public double getTotpagado() {
        return totpagado;
    }

    public void setTotpagado(double totpagado) {
        this.totpagado = totpagado;
    }
}
