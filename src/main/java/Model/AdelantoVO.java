/*
 * Carries one record of sixteen values between the other layers, with a private field and a plain
 * getter and setter for each and no validation or logic. Two fields hold whole EmpleadoVO and
 * DepositoVO objects rather than numeric keys. The rest are eight ints, five Strings and one
 * double, which keep the Java defaults of 0, null and 0.0 until set.
 */
package Model;

public class AdelantoVO {

    private int codigo;
    /**
     * Held by reference and null until set. setAd_empleado stores the caller's object itself, not
     * a copy, so later changes to that EmpleadoVO show up here too.
     */
    private EmpleadoVO ad_empleado;
    /**
     * Kept as text with no parsing, so any String is accepted as given. ad_hora is likewise a
     * separate String, and nothing combines the two.
     */
    private String ad_fecha;
    /**
     * A double, so decimal amounts are not exact: adding 0.1 and 0.2 gives 0.30000000000000004.
     */
    private double ad_monto;
    private int ad_nrorecibo;
    private String ad_observacion;
    private int ad_usuario;
    private String ad_hora;
    private String ad_pc;
    /**
     * Int code with no range check. A never-set value reads as 0, which can't be told apart from a
     * stored 0.
     */
    private int ad_moneda;
    private String ad_motivo;
    private DepositoVO ad_deposito;
    private int estacomocuenta;
    private int ad_tipoadelanto;
    private int ad_liquidado;
    private int ad_codgasto;

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public EmpleadoVO getAd_empleado() {
        return ad_empleado;
    }

    public void setAd_empleado(EmpleadoVO ad_empleado) {
        this.ad_empleado = ad_empleado;
    }

    public String getAd_fecha() {
        return ad_fecha;
    }

    public void setAd_fecha(String ad_fecha) {
        this.ad_fecha = ad_fecha;
    }

    public double getAd_monto() {
        return ad_monto;
    }

    public void setAd_monto(double ad_monto) {
        this.ad_monto = ad_monto;
    }

    public int getAd_nrorecibo() {
        return ad_nrorecibo;
    }

    public void setAd_nrorecibo(int ad_nrorecibo) {
        this.ad_nrorecibo = ad_nrorecibo;
    }

    public String getAd_observacion() {
        return ad_observacion;
    }

    public void setAd_observacion(String ad_observacion) {
        this.ad_observacion = ad_observacion;
    }

    public int getAd_usuario() {
        return ad_usuario;
    }

    public void setAd_usuario(int ad_usuario) {
        this.ad_usuario = ad_usuario;
    }

    public String getAd_hora() {
        return ad_hora;
    }

    public void setAd_hora(String ad_hora) {
        this.ad_hora = ad_hora;
    }

    public String getAd_pc() {
        return ad_pc;
    }

    public void setAd_pc(String ad_pc) {
        this.ad_pc = ad_pc;
    }

    public int getAd_moneda() {
        return ad_moneda;
    }

    public void setAd_moneda(int ad_moneda) {
        this.ad_moneda = ad_moneda;
    }

    public String getAd_motivo() {
        return ad_motivo;
    }

    public void setAd_motivo(String ad_motivo) {
        this.ad_motivo = ad_motivo;
    }

    public DepositoVO getAd_deposito() {
        return ad_deposito;
    }

    public void setAd_deposito(DepositoVO ad_deposito) {
        this.ad_deposito = ad_deposito;
    }

    public int getEstacomocuenta() {
        return estacomocuenta;
    }

    public void setEstacomocuenta(int estacomocuenta) {
        this.estacomocuenta = estacomocuenta;
    }

    public int getAd_tipoadelanto() {
        return ad_tipoadelanto;
    }

    public void setAd_tipoadelanto(int ad_tipoadelanto) {
        this.ad_tipoadelanto = ad_tipoadelanto;
    }

    public int getAd_liquidado() {
        return ad_liquidado;
    }

    public void setAd_liquidado(int ad_liquidado) {
        this.ad_liquidado = ad_liquidado;
    }

    public int getAd_codgasto() {
        return ad_codgasto;
    }

    public void setAd_codgasto(int ad_codgasto) {
        this.ad_codgasto = ad_codgasto;
    }
}
