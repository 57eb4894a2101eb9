/*
 * Holds sixty values for one record behind plain getters and setters: twenty-six Strings,
 * twenty-one ints, twelve doubles and one List of AreaTrabajoVO. Fields and their accessors are
 * laid out in alphabetical order of field name, so a new field fits in by name. No method
 * validates a value or derives one field from another, and unset fields read as null, 0 or 0.0.
 */
package Model;

import java.util.List;

public class EmpleadoVO {

    private String apellido;
    /**
     * A String held separately from listaAreasTrabajos, and setting one never updates the other.
     * Code that changes either must keep both in step if both are read.
     */
    private String areas;
    /**
     * Plain int with no range check. The class attaches no meaning to particular values, so
     * writers and readers must agree on them.
     */
    private int borrado;
    private String cargo;
    /**
     * Stored as an int rather than a boolean, so any value is accepted, not only 0 and 1.
     */
    private int cobrador;
    private int codigo;
    private int comisiontipo;
    private double comivcontado;
    private double comivcredito;
    private String contrasena;
    private String doimicilio;
    private String domicinum;
    /**
     * Stored on its own and not worked out from fehcanaci or any other field. It keeps its value
     * until setEdad is called again.
     */
    private int edad;
    private int emp_comisionista;
    /**
     * The four emp_comiv doubles, comivcontado and comivcredito are each set on their own. The
     * class fixes no scale, so 5 and 0.05 are stored alike, and readers must know which one the
     * writers used.
     */
    private double emp_comivfijocont;
    private double emp_comivfijocred;
    private double emp_comivpracont;
    private double emp_comivpracred;
    private int emp_empresa;
    private int emp_formapago;
    private int emp_ips;
    private double emp_porcxutilidad;
    private double emp_sueldoxdia;
    private int emp_tipsalario;
    private int emp_tiptrabajo;
    /**
     * Eight numbered String fields rather than an array or list. Code that loops over them must
     * call each getter by name, and adding a ninth needs a new field, getter and setter.
     */
    private String emp_turn1;
    private String emp_turn2;
    private String emp_turn3;
    private String emp_turn4;
    private String emp_turn5;
    private String emp_turn6;
    private String emp_turn7;
    private String emp_turn8;
    private int estcivil;
    private int estempleado;
    /**
     * Dates are kept as text with no parsing, so an invalid date is stored without error.
     * Comparing two of them with compareTo orders them by characters, not by calendar.
     */
    private String fechaingreso;
    private String fehcanaci;
    /**
     * These doubles accept any value, including negative ones, and none is computed from sueldo or
     * another field.
     */
    private double feriadocosto;
    private double horaextra;
    private double horaxdia;
    /**
     * Null until setListaAreasTrabajos runs, so iterating the result of getListaAreasTrabajos on a
     * new object throws NullPointerException.
     */
    private List<AreaTrabajoVO> listaAreasTrabajos;
    private int modalidad;
    /**
     * Int with no range check; an unset value reads as 0, which can't be told apart from a stored
     * 0.
     */
    private int moneda;
    /**
     * nombre and apellido are separate Strings, and nothing here joins them, so a full name must
     * be built by the caller.
     */
    private String nombre;
    private String nroDom;
    /**
     * Identity and contact values are Strings, so leading zeros and separators are kept: "0123"
     * stays "0123" rather than becoming 123.
     */
    private String numced;
    private String observacion;
    private int preciotipo;
    private String profesion;
    private String ruc;
    private int sexo;
    private String sucursal;
    /**
     * Not linked to emp_sueldoxdia; setting one leaves the other unchanged.
     */
    private double sueldo;
    private String telef1;
    private String telef2;
    private String telef3;
    private int tipodeoperacion;
    private int usuasistema;
    private int ventacontado;
    /**
     * Like the other int flags, accepts any value with no check.
     */
    private int ventacredito;

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getComisiontipo() {
        return comisiontipo;
    }

    public void setComisiontipo(int comisiontipo) {
        this.comisiontipo = comisiontipo;
    }

    public double getComivcontado() {
        return comivcontado;
    }

    public void setComivcontado(double comivcontado) {
        this.comivcontado = comivcontado;
    }

    public double getComivcredito() {
        return comivcredito;
    }

    public void setComivcredito(double comivcredito) {
        this.comivcredito = comivcredito;
    }

    public String getContrasena() {
        return contrasena;
    }

    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }

    public String getDoimicilio() {
        return doimicilio;
    }

    public void setDoimicilio(String doimicilio) {
        this.doimicilio = doimicilio;
    }

    public String getDomicinum() {
        return domicinum;
    }

    public void setDomicinum(String domicinum) {
        this.domicinum = domicinum;
    }

    public int getEdad() {
        return edad;
    }

    public void setEdad(int edad) {
        this.edad = edad;
    }

    public int getEmp_comisionista() {
        return emp_comisionista;
    }

    public void setEmp_comisionista(int emp_comisionista) {
        this.emp_comisionista = emp_comisionista;
    }

    public double getEmp_comivfijocont() {
        return emp_comivfijocont;
    }

    public void setEmp_comivfijocont(double emp_comivfijocont) {
        this.emp_comivfijocont = emp_comivfijocont;
    }

    public double getEmp_comivfijocred() {
        return emp_comivfijocred;
    }

    public void setEmp_comivfijocred(double emp_comivfijocred) {
        this.emp_comivfijocred = emp_comivfijocred;
    }

    public double getEmp_comivpracont() {
        return emp_comivpracont;
    }

    public void setEmp_comivpracont(double emp_comivpracont) {
        this.emp_comivpracont = emp_comivpracont;
    }

    public double getEmp_comivpracred() {
        return emp_comivpracred;
    }

    public void setEmp_comivpracred(double emp_comivpracred) {
        this.emp_comivpracred = emp_comivpracred;
    }

    public int getEmp_empresa() {
        return emp_empresa;
    }

    public void setEmp_empresa(int emp_empresa) {
        this.emp_empresa = emp_empresa;
    }

    public int getEmp_formapago() {
        return emp_formapago;
    }

    public void setEmp_formapago(int emp_formapago) {
        this.emp_formapago = emp_formapago;
    }

    public int getEmp_ips() {
        return emp_ips;
    }

    public void setEmp_ips(int emp_ips) {
        this.emp_ips = emp_ips;
    }

    public double getEmp_porcxutilidad() {
        return emp_porcxutilidad;
    }

    public void setEmp_porcxutilidad(double emp_porcxutilidad) {
        this.emp_porcxutilidad = emp_porcxutilidad;
    }

    public double getEmp_sueldoxdia() {
        return emp_sueldoxdia;
    }

    public void setEmp_sueldoxdia(double emp_sueldoxdia) {
        this.emp_sueldoxdia = emp_sueldoxdia;
    }

    public int getEmp_tipsalario() {
        return emp_tipsalario;
    }

    public void setEmp_tipsalario(int emp_tipsalario) {
        this.emp_tipsalario = emp_tipsalario;
    }

    public int getEmp_tiptrabajo() {
        return emp_tiptrabajo;
    }

    public void setEmp_tiptrabajo(int emp_tiptrabajo) {
        this.emp_tiptrabajo = emp_tiptrabajo;
    }

    public String getEmp_turn1() {
        return emp_turn1;
    }

    public void setEmp_turn1(String emp_turn1) {
        this.emp_turn1 = emp_turn1;
    }

    public String getEmp_turn2() {
        return emp_turn2;
    }

    public void setEmp_turn2(String emp_turn2) {
        this.emp_turn2 = emp_turn2;
    }

    public String getEmp_turn3() {
        return emp_turn3;
    }

    public void setEmp_turn3(String emp_turn3) {
        this.emp_turn3 = emp_turn3;
    }

    public String getEmp_turn4() {
        return emp_turn4;
    }

    public void setEmp_turn4(String emp_turn4) {
        this.emp_turn4 = emp_turn4;
    }

    public String getEmp_turn5() {
        return emp_turn5;
    }

    public void setEmp_turn5(String emp_turn5) {
        this.emp_turn5 = emp_turn5;
    }

    public String getEmp_turn6() {
        return emp_turn6;
    }

    public void setEmp_turn6(String emp_turn6) {
        this.emp_turn6 = emp_turn6;
    }

    public String getEmp_turn7() {
        return emp_turn7;
    }

    public void setEmp_turn7(String emp_turn7) {
        this.emp_turn7 = emp_turn7;
    }

    public String getEmp_turn8() {
        return emp_turn8;
    }

    public void setEmp_turn8(String emp_turn8) {
        this.emp_turn8 = emp_turn8;
    }

    public int getEstcivil() {
        return estcivil;
    }

    public void setEstcivil(int estcivil) {
        this.estcivil = estcivil;
    }

    public int getEstempleado() {
        return estempleado;
    }

    public void setEstempleado(int estempleado) {
        this.estempleado = estempleado;
    }

    public String getFechaingreso() {
        return fechaingreso;
    }

    public void setFechaingreso(String fechaingreso) {
        this.fechaingreso = fechaingreso;
    }

    public String getFehcanaci() {
        return fehcanaci;
    }

    public void setFehcanaci(String fehcanaci) {
        this.fehcanaci = fehcanaci;
    }

    public double getFeriadocosto() {
        return feriadocosto;
    }

    public void setFeriadocosto(double feriadocosto) {
        this.feriadocosto = feriadocosto;
    }

    public double getHoraextra() {
        return horaextra;
    }

    public void setHoraextra(double horaextra) {
        this.horaextra = horaextra;
    }

    public double getHoraxdia() {
        return horaxdia;
    }

    public void setHoraxdia(double horaxdia) {
        this.horaxdia = horaxdia;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's list.
     */
    public List<AreaTrabajoVO> getListaAreasTrabajos() {
        return listaAreasTrabajos;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * are seen here. Passing null clears it.
     */
    public void setListaAreasTrabajos(List<AreaTrabajoVO> listaAreasTrabajos) {
        this.listaAreasTrabajos = listaAreasTrabajos;
    }

    public int getModalidad() {
        return modalidad;
    }

    public void setModalidad(int modalidad) {
        this.modalidad = modalidad;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public String getNombre() {
        return nombre;
    }

    /**
     * Accepts null, and getNombre then returns null, so concatenating it into a String gives the
     * text "null".
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNroDom() {
        return nroDom;
    }

    public void setNroDom(String nroDom) {
        this.nroDom = nroDom;
    }

    public String getNumced() {
        return numced;
    }

    public void setNumced(String numced) {
        this.numced = numced;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public int getPreciotipo() {
        return preciotipo;
    }

    public void setPreciotipo(int preciotipo) {
        this.preciotipo = preciotipo;
    }

    public String getProfesion() {
        return profesion;
    }

    public void setProfesion(String profesion) {
        this.profesion = profesion;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public int getSexo() {
        return sexo;
    }

    public void setSexo(int sexo) {
        this.sexo = sexo;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public double getSueldo() {
        return sueldo;
    }

    public void setSueldo(double sueldo) {
        this.sueldo = sueldo;
    }

    public String getTelef1() {
        return telef1;
    }

    public void setTelef1(String telef1) {
        this.telef1 = telef1;
    }

    public String getTelef2() {
        return telef2;
    }

    public void setTelef2(String telef2) {
        this.telef2 = telef2;
    }

    public String getTelef3() {
        return telef3;
    }

    public void setTelef3(String telef3) {
        this.telef3 = telef3;
    }

    public int getTipodeoperacion() {
        return tipodeoperacion;
    }

    public void setTipodeoperacion(int tipodeoperacion) {
        this.tipodeoperacion = tipodeoperacion;
    }

    public int getUsuasistema() {
        return usuasistema;
    }

    public void setUsuasistema(int usuasistema) {
        this.usuasistema = usuasistema;
    }

    public int getVentacontado() {
        return ventacontado;
    }

    public void setVentacontado(int ventacontado) {
        this.ventacontado = ventacontado;
    }

    public int getVentacredito() {
        return ventacredito;
    }

    public void setVentacredito(int ventacredito) {
        this.ventacredito = ventacredito;
    }
}
