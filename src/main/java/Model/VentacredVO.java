/*
 * Holds one flat record of twenty-eight values: ints for ids, counts and codes, doubles for
 * amounts, Strings for dates and chasis, and references to a ClienteVO and a CotizacionVO. Every
 * field has a plain getter and setter that store values as given. Nothing derives one field from
 * another or checks a range, so keeping montoxcuo, totalcredit, entrega and saldo consistent is
 * the caller's job. Unset fields read 0, 0.0 or null.
 */
package Model;

public class VentacredVO {

    private int codigo;
    /**
     * Null until setCliente runs; the setter keeps the reference itself, so the ClienteVO may be
     * shared with other records.
     */
    private ClienteVO cliente;
    /**
     * fecha, fechacarga, fechaini and fecentrega are plain Strings with no parsing or format
     * check.
     */
    private String fecha;
    private String fechacarga;
    private int tipopago;
    private int tipcobro;
    /**
     * Defaults to 0; a reader that divides a double total by it gets Infinity rather than an
     * exception, for example 1200.0 / 0.
     */
    private int cantcuota;
    private String fechaini;
    /**
     * Stored as given, with no unit or range enforced.
     */
    private double interes;
    /**
     * None of these amounts is tied to the others; for example, totalcredit 1200.0 with entrega
     * 200.0 does not set saldo to 1000.0, and saldo keeps whatever setSaldo last stored.
     */
    private double montoxcuo;
    private double totalcredit;
    private double entrega;
    private double saldo;
    /**
     * A shared CotizacionVO reference, null until set.
     */
    private CotizacionVO cotizaciondia;
    /**
     * Any int is accepted here; nothing in this class skips or hides a record based on it.
     */
    private int borrado;
    private int cobrador;
    /**
     * A bare int that links to other rows, such as VentadetVO.numventa, only by equal value.
     */
    private int numventa;
    private int tipoperacion;
    private String fecentrega;
    private double inientrega;
    /**
     * An int code with no lookup or check in this class.
     */
    private int moneda;
    private int empleado;
    private int responsable;
    /**
     * Holds the id of another operation as a bare int; 0 is the value when none was set.
     */
    private int operacionRelacionada;
    /**
     * Text, like FiniquitoVO.f_chasis, so the two compare with equals.
     */
    private String chasis;
    /**
     * A bare int id; 0 when unset.
     */
    private int idchapaProvisoria;
    private int venc_otros_ingresos;
    /**
     * Holds a user id as a bare int rather than a UsuarioVO reference.
     */
    private int usuario;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public int getTipopago() {
        return tipopago;
    }

    public void setTipopago(int tipopago) {
        this.tipopago = tipopago;
    }

    public int getTipcobro() {
        return tipcobro;
    }

    public void setTipcobro(int tipcobro) {
        this.tipcobro = tipcobro;
    }

    public int getCantcuota() {
        return cantcuota;
    }

    public void setCantcuota(int cantcuota) {
        this.cantcuota = cantcuota;
    }

    public String getFechaini() {
        return fechaini;
    }

    public void setFechaini(String fechaini) {
        this.fechaini = fechaini;
    }

    public double getInteres() {
        return interes;
    }

    public void setInteres(double interes) {
        this.interes = interes;
    }

    public double getMontoxcuo() {
        return montoxcuo;
    }

    public void setMontoxcuo(double montoxcuo) {
        this.montoxcuo = montoxcuo;
    }

    public double getTotalcredit() {
        return totalcredit;
    }

    public void setTotalcredit(double totalcredit) {
        this.totalcredit = totalcredit;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public double getSaldo() {
        return saldo;
    }

    /**
     * Overwrites saldo alone; entrega and totalcredit are left as they were.
     */
    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public int getTipoperacion() {
        return tipoperacion;
    }

    public void setTipoperacion(int tipoperacion) {
        this.tipoperacion = tipoperacion;
    }

    public String getFecentrega() {
        return fecentrega;
    }

    public void setFecentrega(String fecentrega) {
        this.fecentrega = fecentrega;
    }

    public double getInientrega() {
        return inientrega;
    }

    public void setInientrega(double inientrega) {
        this.inientrega = inientrega;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getEmpleado() {
        return empleado;
    }

    public void setEmpleado(int empleado) {
        this.empleado = empleado;
    }

    public int getResponsable() {
        return responsable;
    }

    public void setResponsable(int responsable) {
        this.responsable = responsable;
    }

    public int getOperacionRelacionada() {
        return operacionRelacionada;
    }

    public void setOperacionRelacionada(int operacionRelacionada) {
        this.operacionRelacionada = operacionRelacionada;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public int getIdchapaProvisoria() {
        return idchapaProvisoria;
    }

    public void setIdchapaProvisoria(int idchapaProvisoria) {
        this.idchapaProvisoria = idchapaProvisoria;
    }

    public int getVenc_otros_ingresos() {
        return venc_otros_ingresos;
    }

    public void setVenc_otros_ingresos(int venc_otros_ingresos) {
        this.venc_otros_ingresos = venc_otros_ingresos;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }
}
