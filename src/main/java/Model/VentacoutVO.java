/*
 * Holds one row of thirteen values: six int ids and codes, three dates as Strings, two double
 * amounts, and references to a ClienteVO and a CotizacionVO. The setters store the given
 * references themselves, not copies. A ClienteVO or CotizacionVO shared with other objects
 * therefore stays shared, and a change made through one holder shows in all of them.
 */
package Model;

public class VentacoutVO {

    private int codigo;
    private int numcuota;
    /**
     * numventa and numcredito are bare ints, and this object keeps no VentacredVO reference, only
     * the numbers.
     */
    private int numventa;
    private int numcredito;
    private int tipcobro;
    /**
     * Stays null until setCliente runs, so callers that read through getCliente need a null check.
     */
    private ClienteVO cliente;
    /**
     * The three dates are plain Strings with no parsing, so comparing them orders by characters,
     * not by calendar.
     */
    private String fechapago;
    private String fechavencimiento;
    private String vcta_fechaultpago;
    /**
     * totalpagar and interespaga are separate doubles; no combined figure is computed here, so
     * 500.0 and 25.0, for example, are never summed to 525.0 by this class.
     */
    private double totalpagar;
    private double interespaga;
    /**
     * Null until setCotizaciondia runs; like cliente, it holds a shared reference.
     */
    private CotizacionVO cotizaciondia;
    private int cobrador;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getNumcuota() {
        return numcuota;
    }

    public void setNumcuota(int numcuota) {
        this.numcuota = numcuota;
    }

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public int getNumcredito() {
        return numcredito;
    }

    public void setNumcredito(int numcredito) {
        this.numcredito = numcredito;
    }

    public int getTipcobro() {
        return tipcobro;
    }

    public void setTipcobro(int tipcobro) {
        this.tipcobro = tipcobro;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        // Keeps the caller's object itself, so later changes to that ClienteVO are seen through
        // this row.
        this.cliente = cliente;
    }

    public String getFechapago() {
        return fechapago;
    }

    public void setFechapago(String fechapago) {
        this.fechapago = fechapago;
    }

    public String getFechavencimiento() {
        return fechavencimiento;
    }

    public void setFechavencimiento(String fechavencimiento) {
        this.fechavencimiento = fechavencimiento;
    }

    public String getVcta_fechaultpago() {
        return vcta_fechaultpago;
    }

    public void setVcta_fechaultpago(String vcta_fechaultpago) {
        this.vcta_fechaultpago = vcta_fechaultpago;
    }

    public double getTotalpagar() {
        return totalpagar;
    }

    public void setTotalpagar(double totalpagar) {
        this.totalpagar = totalpagar;
    }

    public double getInterespaga() {
        return interespaga;
    }

    public void setInterespaga(double interespaga) {
        this.interespaga = interespaga;
    }

    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }
}
