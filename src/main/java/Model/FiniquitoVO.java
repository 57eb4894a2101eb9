/*
 * Carries one flat record of thirty-four values: money amounts as double, counts and ids as int,
 * and text, year and dates as String. Each field is private and reached only through its own
 * getter and setter pair. There is no constructor beyond the default one, no validation and no
 * link between fields. A caller fills the object setter by setter, and a reader pulls the values
 * back the same way. A field that was never set reads 0, 0.0 or null.
 */
package Model;

public class FiniquitoVO {

    /**
     * Amounts such as this one are binary doubles, so sums built from them can carry small
     * rounding errors; round before comparing or displaying them.
     */
    private double f_amparo;
    /**
     * f_anio is text, not a number, so any format is accepted and ordering is by characters; for
     * example, "999" sorts after "2000" because '9' comes after '2'.
     */
    private String f_anio;
    /**
     * A whole-number count; an object that was never filled reads 0 here, which cannot be told
     * apart from a real zero.
     */
    private int f_cantidad;
    private double f_chaperia_kilometraje;
    /**
     * f_chasis is held as a String, like VentacredVO.chasis, so the two can be compared with
     * equals without any conversion.
     */
    private String f_chasis;
    private String f_chofer;
    private double f_ciguena;
    private String f_color;
    /**
     * f_costo_total is stored as given; nothing here adds up the gasto, despacho or precio fields
     * to derive it, so the caller must keep it consistent with them.
     */
    private double f_costo_total;
    private double f_despacho;
    /**
     * f_despachoid (int) and f_despachonumero (String) are separate fields; setting one never
     * updates the other.
     */
    private int f_despachoid;
    private String f_despachonumero;
    private double f_diferencia_origen;
    private String f_dueno;
    /**
     * f_fecha and f_fechallegada hold dates as plain Strings with no parsing, so an invalid or
     * oddly formatted date is stored unchecked.
     */
    private String f_fecha;
    private String f_fechallegada;
    /**
     * Holds the id of a related record as a bare int with no object reference; 0 is also the value
     * when it was never set.
     */
    private int f_finiquitocab_id;
    /**
     * The five f_gasto_ amounts are independent doubles, and no sum of them is kept in this
     * object.
     */
    private double f_gasto_desconsolidada;
    private double f_gasto_flete_maritimo;
    private double f_gasto_garantia;
    private double f_gasto_japon;
    private double f_gasto_locales;
    private double f_grandes_tiendas;
    /**
     * Holds a bare int id with no reference to the record it names; 0 when unset.
     */
    private int f_iddetallecompras;
    private String f_maquina;
    private String f_modelo;
    /**
     * The precio and pc amounts sit side by side, and none is computed from another; for example,
     * f_diferencia_origen is not recalculated when f_precio_origen changes.
     */
    private double f_pcauto_origen;
    private double f_pcfinal_iquique;
    private double f_precio_auto;
    private double f_precio_origen;
    private double f_precio_unico;
    private String f_proveedor;
    /**
     * Stored as one figure rather than summed from parts; a caller that changes the parts must set
     * it again.
     */
    private double f_totalcomisiones;
    /**
     * Holds a user id as a bare int rather than a UsuarioVO reference.
     */
    private int f_usuario;

    public double getF_amparo() {
        return f_amparo;
    }

    public void setF_amparo(double f_amparo) {
        this.f_amparo = f_amparo;
    }

    public String getF_anio() {
        return f_anio;
    }

    public void setF_anio(String f_anio) {
        this.f_anio = f_anio;
    }

    public int getF_cantidad() {
        return f_cantidad;
    }

    public void setF_cantidad(int f_cantidad) {
        this.f_cantidad = f_cantidad;
    }

    public double getF_chaperia_kilometraje() {
        return f_chaperia_kilometraje;
    }

    public void setF_chaperia_kilometraje(double f_chaperia_kilometraje) {
        this.f_chaperia_kilometraje = f_chaperia_kilometraje;
    }

    public String getF_chasis() {
        return f_chasis;
    }

    public void setF_chasis(String f_chasis) {
        this.f_chasis = f_chasis;
    }

    public String getF_chofer() {
        return f_chofer;
    }

    public void setF_chofer(String f_chofer) {
        this.f_chofer = f_chofer;
    }

    public double getF_ciguena() {
        return f_ciguena;
    }

    public void setF_ciguena(double f_ciguena) {
        this.f_ciguena = f_ciguena;
    }

    public String getF_color() {
        return f_color;
    }

    public void setF_color(String f_color) {
        this.f_color = f_color;
    }

    public double getF_costo_total() {
        return f_costo_total;
    }

    /**
     * Overwrites the stored total without touching any other field; the last call wins.
     */
    public void setF_costo_total(double f_costo_total) {
        this.f_costo_total = f_costo_total;
    }

    public double getF_despacho() {
        return f_despacho;
    }

    public void setF_despacho(double f_despacho) {
        this.f_despacho = f_despacho;
    }

    public int getF_despachoid() {
        return f_despachoid;
    }

    public void setF_despachoid(int f_despachoid) {
        this.f_despachoid = f_despachoid;
    }

    public String getF_despachonumero() {
        return f_despachonumero;
    }

    public void setF_despachonumero(String f_despachonumero) {
        this.f_despachonumero = f_despachonumero;
    }

    public double getF_diferencia_origen() {
        return f_diferencia_origen;
    }

    public void setF_diferencia_origen(double f_diferencia_origen) {
        this.f_diferencia_origen = f_diferencia_origen;
    }

    public String getF_dueno() {
        return f_dueno;
    }

    public void setF_dueno(String f_dueno) {
        this.f_dueno = f_dueno;
    }

    public String getF_fecha() {
        return f_fecha;
    }

    public void setF_fecha(String f_fecha) {
        this.f_fecha = f_fecha;
    }

    public String getF_fechallegada() {
        return f_fechallegada;
    }

    public void setF_fechallegada(String f_fechallegada) {
        this.f_fechallegada = f_fechallegada;
    }

    public int getF_finiquitocab_id() {
        return f_finiquitocab_id;
    }

    public void setF_finiquitocab_id(int f_finiquitocab_id) {
        this.f_finiquitocab_id = f_finiquitocab_id;
    }

    public double getF_gasto_desconsolidada() {
        return f_gasto_desconsolidada;
    }

    public void setF_gasto_desconsolidada(double f_gasto_desconsolidada) {
        this.f_gasto_desconsolidada = f_gasto_desconsolidada;
    }

    public double getF_gasto_flete_maritimo() {
        return f_gasto_flete_maritimo;
    }

    public void setF_gasto_flete_maritimo(double f_gasto_flete_maritimo) {
        this.f_gasto_flete_maritimo = f_gasto_flete_maritimo;
    }

    public double getF_gasto_garantia() {
        return f_gasto_garantia;
    }

    public void setF_gasto_garantia(double f_gasto_garantia) {
        this.f_gasto_garantia = f_gasto_garantia;
    }

    public double getF_gasto_japon() {
        return f_gasto_japon;
    }

    public void setF_gasto_japon(double f_gasto_japon) {
        this.f_gasto_japon = f_gasto_japon;
    }

    public double getF_gasto_locales() {
        return f_gasto_locales;
    }

    public void setF_gasto_locales(double f_gasto_locales) {
        this.f_gasto_locales = f_gasto_locales;
    }

    public double getF_grandes_tiendas() {
        return f_grandes_tiendas;
    }

    public void setF_grandes_tiendas(double f_grandes_tiendas) {
        this.f_grandes_tiendas = f_grandes_tiendas;
    }

    public int getF_iddetallecompras() {
        return f_iddetallecompras;
    }

    public void setF_iddetallecompras(int f_iddetallecompras) {
        this.f_iddetallecompras = f_iddetallecompras;
    }

    public String getF_maquina() {
        return f_maquina;
    }

    public void setF_maquina(String f_maquina) {
        this.f_maquina = f_maquina;
    }

    public String getF_modelo() {
        return f_modelo;
    }

    public void setF_modelo(String f_modelo) {
        this.f_modelo = f_modelo;
    }

    public double getF_pcauto_origen() {
        return f_pcauto_origen;
    }

    public void setF_pcauto_origen(double f_pcauto_origen) {
        this.f_pcauto_origen = f_pcauto_origen;
    }

    public double getF_pcfinal_iquique() {
        return f_pcfinal_iquique;
    }

    public void setF_pcfinal_iquique(double f_pcfinal_iquique) {
        this.f_pcfinal_iquique = f_pcfinal_iquique;
    }

    public double getF_precio_auto() {
        return f_precio_auto;
    }

    public void setF_precio_auto(double f_precio_auto) {
        this.f_precio_auto = f_precio_auto;
    }

    public double getF_precio_origen() {
        return f_precio_origen;
    }

    public void setF_precio_origen(double f_precio_origen) {
        this.f_precio_origen = f_precio_origen;
    }

    public double getF_precio_unico() {
        return f_precio_unico;
    }

    public void setF_precio_unico(double f_precio_unico) {
        this.f_precio_unico = f_precio_unico;
    }

    public String getF_proveedor() {
        return f_proveedor;
    }

    public void setF_proveedor(String f_proveedor) {
        this.f_proveedor = f_proveedor;
    }

    public double getF_totalcomisiones() {
        return f_totalcomisiones;
    }

    public void setF_totalcomisiones(double f_totalcomisiones) {
        this.f_totalcomisiones = f_totalcomisiones;
    }

    public int getF_usuario() {
        return f_usuario;
    }

    public void setF_usuario(int f_usuario) {
        this.f_usuario = f_usuario;
    }
}
