-- The program's schema (PostgreSQL). Dates the code binds as text are kept as text dd/MM/yyyy.

CREATE TABLE usuario (
    us_nro integer PRIMARY KEY,
    us_login varchar(30) NOT NULL UNIQUE,
    us_clave varchar(60) NOT NULL DEFAULT '',
    us_nombre varchar(60) NOT NULL DEFAULT '',
    us_gerente integer NOT NULL DEFAULT 0,
    us_abogado integer NOT NULL DEFAULT 0,
    us_usuariocobranza integer NOT NULL DEFAULT 0,
    us_responsable integer NOT NULL DEFAULT 0
);

CREATE TABLE empleado (
    emp_nro integer PRIMARY KEY,
    emp_apelli varchar(100) NOT NULL DEFAULT '',
    emp_borrado integer NOT NULL DEFAULT 0,
    emp_cargo varchar(100) NOT NULL DEFAULT '',
    emp_cobrador integer NOT NULL DEFAULT 0,
    emp_comisionista integer NOT NULL DEFAULT 0,
    emp_comitipo integer NOT NULL DEFAULT 0,
    emp_comivcont numeric NOT NULL DEFAULT 0,
    emp_comivcred numeric NOT NULL DEFAULT 0,
    emp_comivfijocont numeric NOT NULL DEFAULT 0,
    emp_comivfijocred numeric NOT NULL DEFAULT 0,
    emp_comivpracont numeric NOT NULL DEFAULT 0,
    emp_comivpracred numeric NOT NULL DEFAULT 0,
    emp_domicilio varchar(100) NOT NULL DEFAULT '',
    emp_dominum varchar(100) NOT NULL DEFAULT '',
    emp_edad integer NOT NULL DEFAULT 0,
    emp_empresa integer NOT NULL DEFAULT 0,
    emp_estcivil integer NOT NULL DEFAULT 0,
    emp_estempleado integer NOT NULL DEFAULT 0,
    emp_fechaingre varchar(100) NOT NULL DEFAULT '',
    emp_fechanaci varchar(100) NOT NULL DEFAULT '',
    emp_fercosto numeric NOT NULL DEFAULT 0,
    emp_formapago integer NOT NULL DEFAULT 0,
    emp_horaextra numeric NOT NULL DEFAULT 0,
    emp_horaxdia numeric NOT NULL DEFAULT 0,
    emp_ips integer NOT NULL DEFAULT 0,
    emp_marcadoadelanto integer NOT NULL DEFAULT 0,
    emp_modalidad integer NOT NULL DEFAULT 0,
    emp_moneda integer NOT NULL DEFAULT 0,
    emp_nombre varchar(100) NOT NULL DEFAULT '',
    emp_nrodomi varchar(100) NOT NULL DEFAULT '',
    emp_numced varchar(100) NOT NULL DEFAULT '',
    emp_observacion varchar(100) NOT NULL DEFAULT '',
    emp_porcxutilidad numeric NOT NULL DEFAULT 0,
    emp_prectipo integer NOT NULL DEFAULT 0,
    emp_profesion varchar(100) NOT NULL DEFAULT '',
    emp_ruc varchar(100) NOT NULL DEFAULT '',
    emp_sena varchar(100) NOT NULL DEFAULT '',
    emp_sexo integer NOT NULL DEFAULT 0,
    emp_sueldo numeric NOT NULL DEFAULT 0,
    emp_sueldoxdia numeric NOT NULL DEFAULT 0,
    emp_tele1 varchar(100) NOT NULL DEFAULT '',
    emp_tele2 varchar(100) NOT NULL DEFAULT '',
    emp_tele3 varchar(100) NOT NULL DEFAULT '',
    emp_tipsalario integer NOT NULL DEFAULT 0,
    emp_tiptrabajo integer NOT NULL DEFAULT 0,
    emp_turn1 varchar(100) NOT NULL DEFAULT '',
    emp_turn2 varchar(100) NOT NULL DEFAULT '',
    emp_turn3 varchar(100) NOT NULL DEFAULT '',
    emp_turn4 varchar(100) NOT NULL DEFAULT '',
    emp_turn5 varchar(100) NOT NULL DEFAULT '',
    emp_turn6 varchar(100) NOT NULL DEFAULT '',
    emp_turn7 varchar(100) NOT NULL DEFAULT '',
    emp_turn8 varchar(100) NOT NULL DEFAULT '',
    emp_usistema integer NOT NULL DEFAULT 0,
    emp_ventacont integer NOT NULL DEFAULT 0,
    emp_ventacred integer NOT NULL DEFAULT 0
);

CREATE TABLE deposito (
    dep_nro serial PRIMARY KEY,
    dep_descripcion varchar(100) NOT NULL DEFAULT '',
    dep_encargado varchar(100) NOT NULL DEFAULT '',
    dep_telefono varchar(50) NOT NULL DEFAULT '',
    dep_direccion varchar(200) NOT NULL DEFAULT '',
    dep_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE areas_trabajos (
    at_id serial PRIMARY KEY,
    at_descripcion varchar(100) NOT NULL DEFAULT ''
);

CREATE TABLE area_trabajo_empleado (
    ate_id serial PRIMARY KEY,
    ate_area_trabajo integer NOT NULL,
    ate_empleado integer NOT NULL
);

-- The employees that run the workshop.
CREATE VIEW encargados_taller AS
SELECT * FROM empleado WHERE emp_borrado = 0 AND upper(emp_cargo) LIKE '%ENCARGADO%TALLER%';

-- Employees queued for migration to the online database.
CREATE SCHEMA online;
CREATE TABLE online.empleado_migracion (LIKE empleado INCLUDING DEFAULTS, tipodeoperacion integer NOT NULL DEFAULT 0);

CREATE TABLE ventacre (
    venc_nro integer PRIMARY KEY,
    venc_cliente varchar(100) DEFAULT '',
    venc_fecha varchar(100) DEFAULT '',
    venc_fechac varchar(100) DEFAULT '',
    venc_tippago integer NOT NULL DEFAULT 0,
    venc_tipcobro integer NOT NULL DEFAULT 0,
    venc_cantcuota integer NOT NULL DEFAULT 0,
    venc_fechaini varchar(100) DEFAULT '',
    venc_interescre numeric NOT NULL DEFAULT 0,
    venc_montxcuot numeric NOT NULL DEFAULT 0,
    venc_totalc numeric NOT NULL DEFAULT 0,
    venc_entretot numeric NOT NULL DEFAULT 0,
    venc_saldo numeric NOT NULL DEFAULT 0,
    venc_cdolar numeric NOT NULL DEFAULT 0,
    venc_creal numeric NOT NULL DEFAULT 0,
    venc_cpeso numeric NOT NULL DEFAULT 0,
    venc_ceuro numeric NOT NULL DEFAULT 0,
    venc_borrado integer NOT NULL DEFAULT 0,
    venc_cancelado integer NOT NULL DEFAULT 0,
    venc_cobrador integer NOT NULL DEFAULT 0,
    venc_numventa integer NOT NULL DEFAULT 0,
    venc_tipoperacion integer NOT NULL DEFAULT 0,
    venc_fechaentrega varchar(100) DEFAULT '',
    venc_inientrega numeric NOT NULL DEFAULT 0,
    venc_moneda integer NOT NULL DEFAULT 0,
    venc_empleado integer NOT NULL DEFAULT 0,
    venc_responsable integer NOT NULL DEFAULT 0,
    maquinasct varchar(100) DEFAULT '',
    venc_operacion_relacionada integer NOT NULL DEFAULT 0,
    venc_chasis varchar(100) DEFAULT '',
    venc_idchapa_provisoria integer NOT NULL DEFAULT 0,
    venc_otros_ingresos integer NOT NULL DEFAULT 0,
    venc_nuevotipoperacion integer,
    venc_abogado integer NOT NULL DEFAULT 0,
    venc_cantidadcuotasatrasada integer NOT NULL DEFAULT 0,
    venc_clasificacion integer NOT NULL DEFAULT 0,
    venc_clientedeposita integer NOT NULL DEFAULT 0,
    venc_cobrar integer NOT NULL DEFAULT 0,
    venc_covid integer NOT NULL DEFAULT 0,
    venc_diasatraso integer NOT NULL DEFAULT 0,
    venc_mediador integer NOT NULL DEFAULT 0,
    venc_mensajeenviado integer NOT NULL DEFAULT 0,
    venc_recompensa numeric NOT NULL DEFAULT 0,
    venc_seguro integer NOT NULL DEFAULT 0,
    venc_tipomodi integer NOT NULL DEFAULT 0,
    venc_ultimaagenda varchar(100) DEFAULT '',
    venc_ultimopago varchar(100) DEFAULT '',
    venc_ulttrabajogerente varchar(100) DEFAULT ''
);

CREATE TABLE vencuota (
    vcta_nro integer PRIMARY KEY,
    vcta_numcuota integer NOT NULL DEFAULT 0,
    vcta_numventa integer NOT NULL DEFAULT 0,
    vcta_tipcobro integer NOT NULL DEFAULT 0,
    vcta_cliente varchar(100) DEFAULT '',
    vcta_fechapago varchar(100) DEFAULT '',
    vcta_fechavenci varchar(100) DEFAULT '',
    vcta_totcuota numeric NOT NULL DEFAULT 0,
    vcta_interescre numeric NOT NULL DEFAULT 0,
    vcta_cdolar numeric NOT NULL DEFAULT 0,
    vcta_creal numeric NOT NULL DEFAULT 0,
    vcta_cpeso numeric NOT NULL DEFAULT 0,
    vcta_ceuro numeric NOT NULL DEFAULT 0,
    vcta_borrado integer NOT NULL DEFAULT 0,
    vcta_cobrador integer NOT NULL DEFAULT 0,
    vcta_nrocredito integer NOT NULL DEFAULT 0,
    vcta_pagado integer NOT NULL DEFAULT 0,
    vcta_fechaultpago varchar(100) DEFAULT '',
    vcta_tipocuota varchar(100) DEFAULT '',
    vcta_entrega numeric NOT NULL DEFAULT 0,
    vcta_liquidado integer NOT NULL DEFAULT 0
);

CREATE TABLE chapa_provisoria (
    ch_id serial PRIMARY KEY,
    ch_numero varchar(100) NOT NULL DEFAULT '',
    ch_escribania varchar(100) NOT NULL DEFAULT '',
    ch_costo numeric NOT NULL DEFAULT 0,
    ch_precio_venta numeric NOT NULL DEFAULT 0,
    ch_chasis varchar(100) NOT NULL DEFAULT '',
    ch_cedula varchar(100) NOT NULL DEFAULT '',
    ch_nombre varchar(100) NOT NULL DEFAULT '',
    ch_fecha varchar(100) NOT NULL DEFAULT '',
    ch_usuario integer NOT NULL DEFAULT 0,
    ch_maquina varchar(100) NOT NULL DEFAULT '',
    ch_borrado integer NOT NULL DEFAULT 0,
    ch_estado integer NOT NULL DEFAULT 0,
    ch_id_credito integer NOT NULL DEFAULT 0,
    ch_ganancia numeric NOT NULL DEFAULT 0,
    ch_vendedor integer NOT NULL DEFAULT 0,
    ch_comision numeric NOT NULL DEFAULT 0,
    ch_liquidado integer NOT NULL DEFAULT 0,
    ch_fehcaliquidacion varchar(100) NOT NULL DEFAULT ''
);

CREATE TABLE cabe_cambiofecha (
    ca_id serial PRIMARY KEY,
    ca_cedula varchar(100) NOT NULL DEFAULT '',
    ca_nombre varchar(100) NOT NULL DEFAULT '',
    ca_credito integer NOT NULL DEFAULT 0,
    ca_detalle varchar(100) NOT NULL DEFAULT '',
    ca_dias integer NOT NULL DEFAULT 0,
    ca_monto numeric NOT NULL DEFAULT 0,
    ca_medio varchar(100) NOT NULL DEFAULT '',
    ca_nro_compro varchar(100) NOT NULL DEFAULT '',
    ca_fecha varchar(100) NOT NULL DEFAULT '',
    ca_usuario integer NOT NULL DEFAULT 0,
    ca_maquina varchar(100) NOT NULL DEFAULT '',
    ca_borrado integer NOT NULL DEFAULT 0,
    ca_idcredito integer NOT NULL DEFAULT 0
);

CREATE TABLE deta_cambiofecha (
    de_id serial PRIMARY KEY,
    de_idcebecera integer NOT NULL DEFAULT 0,
    de_couta integer NOT NULL DEFAULT 0,
    de_fechaactual varchar(100) NOT NULL DEFAULT '',
    de_fechanueva varchar(100) NOT NULL DEFAULT '',
    de_codventa integer NOT NULL DEFAULT 0
);

CREATE TABLE finiquito_cabecera (
    fc_id serial PRIMARY KEY,
    fc_fecha varchar(100) NOT NULL DEFAULT '',
    fc_usuario integer NOT NULL DEFAULT 0,
    fc_maquina varchar(100) NOT NULL DEFAULT ''
);

CREATE TABLE finiquito_detalle (
    f_id_finiquito serial PRIMARY KEY,
    f_modelo varchar(100) NOT NULL DEFAULT '',
    f_anio varchar(100) NOT NULL DEFAULT '',
    f_color varchar(100) NOT NULL DEFAULT '',
    f_chasis varchar(100) NOT NULL DEFAULT '',
    f_chofer varchar(100) NOT NULL DEFAULT '',
    f_fecha varchar(100) NOT NULL DEFAULT '',
    f_precio_auto numeric NOT NULL DEFAULT 0,
    f_proveedor varchar(100) NOT NULL DEFAULT '',
    f_precio_origen numeric NOT NULL DEFAULT 0,
    f_gasto_flete_maritimo numeric NOT NULL DEFAULT 0,
    f_gasto_garantia numeric NOT NULL DEFAULT 0,
    f_gasto_desconsolidada numeric NOT NULL DEFAULT 0,
    f_gasto_locales numeric NOT NULL DEFAULT 0,
    f_gasto_japon numeric NOT NULL DEFAULT 0,
    f_pcfinal_iquique numeric NOT NULL DEFAULT 0,
    f_pcauto_origen numeric NOT NULL DEFAULT 0,
    f_despacho numeric NOT NULL DEFAULT 0,
    f_ciguena numeric NOT NULL DEFAULT 0,
    f_precio_unico numeric NOT NULL DEFAULT 0,
    f_grandes_tiendas numeric NOT NULL DEFAULT 0,
    f_amparo numeric NOT NULL DEFAULT 0,
    f_chaperia_kilometraje numeric NOT NULL DEFAULT 0,
    f_costo_total numeric NOT NULL DEFAULT 0,
    f_diferencia_origen numeric NOT NULL DEFAULT 0,
    f_dueno varchar(100) NOT NULL DEFAULT '',
    f_despachoid integer NOT NULL DEFAULT 0,
    f_despachonumero varchar(100) NOT NULL DEFAULT '',
    f_fechallegada varchar(100) NOT NULL DEFAULT '',
    f_cantidad integer NOT NULL DEFAULT 0,
    f_usuario integer NOT NULL DEFAULT 0,
    f_maquina varchar(100) NOT NULL DEFAULT '',
    f_finiquitocab_id integer NOT NULL DEFAULT 0,
    f_iddetallecompras integer NOT NULL DEFAULT 0,
    f_totalcomisiones numeric NOT NULL DEFAULT 0
);

CREATE TABLE despacho (
    dp_id serial PRIMARY KEY,
    dp_despacho varchar(100) NOT NULL DEFAULT '',
    dp_nrodespacho varchar(100) NOT NULL DEFAULT '',
    dp_chofer varchar(100) NOT NULL DEFAULT '',
    dp_fechallegada varchar(100) NOT NULL DEFAULT '',
    dp_cantidad integer NOT NULL DEFAULT 0,
    dp_estado integer NOT NULL DEFAULT 0,
    dp_estado_finiquito integer NOT NULL DEFAULT 0,
    dp_finiquitoid integer NOT NULL DEFAULT 0,
    dp_cotizacion numeric NOT NULL DEFAULT 0,
    dp_gasto_aduana numeric NOT NULL DEFAULT 0,
    dp_apertura numeric NOT NULL DEFAULT 0,
    dp_honorario_desp numeric NOT NULL DEFAULT 0,
    dp_tasa numeric NOT NULL DEFAULT 0,
    dp_ivacanon numeric NOT NULL DEFAULT 0,
    dp_mades numeric NOT NULL DEFAULT 0,
    dp_honorario_aux numeric NOT NULL DEFAULT 0,
    dp_alfredo numeric NOT NULL DEFAULT 0,
    dp_ire numeric NOT NULL DEFAULT 0,
    dp_ivadespachante numeric NOT NULL DEFAULT 0,
    dp_annp numeric NOT NULL DEFAULT 0,
    dp_solicdap numeric NOT NULL DEFAULT 0,
    dp_jornal numeric NOT NULL DEFAULT 0,
    dp_maquina varchar(100) NOT NULL DEFAULT '',
    dp_usuario integer NOT NULL DEFAULT 0
);

CREATE TABLE despacho_detalle (
    dd_id serial PRIMARY KEY,
    dd_id_despacho integer NOT NULL DEFAULT 0,
    dd_cod integer NOT NULL DEFAULT 0,
    dd_modelo varchar(100) NOT NULL DEFAULT '',
    dd_anio varchar(100) NOT NULL DEFAULT '',
    dd_color varchar(100) NOT NULL DEFAULT '',
    dd_chasis_nro varchar(100) NOT NULL DEFAULT '',
    dd_nombre varchar(100) NOT NULL DEFAULT '',
    dd_proveedor varchar(100) NOT NULL DEFAULT '',
    dd_precio_establecido_por_despacho numeric NOT NULL DEFAULT 0,
    dd_porce_total numeric NOT NULL DEFAULT 0,
    dd_valorimponible numeric NOT NULL DEFAULT 0,
    dd_porcentaje_de_fletes numeric NOT NULL DEFAULT 0,
    dd_derechoaduanero numeric NOT NULL DEFAULT 0,
    dd_valorizacion numeric NOT NULL DEFAULT 0,
    dd_tasa_interv_aduanera numeric NOT NULL DEFAULT 0,
    dd_ire numeric NOT NULL DEFAULT 0,
    dd_iva numeric NOT NULL DEFAULT 0,
    dd_valorimponible_us numeric NOT NULL DEFAULT 0,
    dd_costo_de_despacho_gs numeric NOT NULL DEFAULT 0,
    dd_gasto_de_aduana numeric NOT NULL DEFAULT 0,
    dd_apertura numeric NOT NULL DEFAULT 0,
    dd_honorario_de_despachante numeric NOT NULL DEFAULT 0,
    dd_iva_y_canon numeric NOT NULL DEFAULT 0,
    dd_mades numeric NOT NULL DEFAULT 0,
    dd_alfredo numeric NOT NULL DEFAULT 0,
    dd_precio_total numeric NOT NULL DEFAULT 0,
    dd_cotizacion_de_aduana numeric NOT NULL DEFAULT 0,
    dd_precio_establecido_por_despacho_us numeric NOT NULL DEFAULT 0,
    dd_honorario_de_auxiliar numeric NOT NULL DEFAULT 0,
    dd_total numeric NOT NULL DEFAULT 0,
    dd_total_suma_pc_de_aduana numeric NOT NULL DEFAULT 0,
    dd_cambio_de_aduana numeric NOT NULL DEFAULT 0
);

CREATE TABLE detalle_compra (
    dc_id serial PRIMARY KEY,
    dc_marca varchar(100) NOT NULL DEFAULT '',
    dc_modelo varchar(100) NOT NULL DEFAULT '',
    dc_anio varchar(100) NOT NULL DEFAULT '',
    dc_color varchar(100) NOT NULL DEFAULT '',
    dc_chasis varchar(100) NOT NULL DEFAULT '',
    dc_proveedor varchar(100) NOT NULL DEFAULT '',
    dc_dueno varchar(100) NOT NULL DEFAULT '',
    dc_origen varchar(100) NOT NULL DEFAULT '',
    dc_chofer varchar(100) NOT NULL DEFAULT '',
    dc_tipo integer NOT NULL DEFAULT 0,
    dc_fecha varchar(100) NOT NULL DEFAULT '',
    dc_volante integer NOT NULL DEFAULT 0,
    dc_despachoid integer NOT NULL DEFAULT 0,
    dc_fechaaprox varchar(100) NOT NULL DEFAULT '',
    dc_fechaiquique varchar(100) NOT NULL DEFAULT '',
    dc_fechasalidaapy varchar(100) NOT NULL DEFAULT '',
    dc_fechallegadapy varchar(100) NOT NULL DEFAULT '',
    dc_fechapuerto varchar(100) NOT NULL DEFAULT '',
    dc_fechapuertopilar varchar(100) NOT NULL DEFAULT '',
    dc_fechapuertoseguro varchar(100) NOT NULL DEFAULT '',
    dc_precio_auto_final numeric NOT NULL DEFAULT 0,
    dc_precio_origen_exterior numeric NOT NULL DEFAULT 0,
    dc_gasto_flete_maritimo numeric NOT NULL DEFAULT 0,
    dc_gasto_garantia numeric NOT NULL DEFAULT 0,
    dc_gasto_desconsolidado numeric NOT NULL DEFAULT 0,
    dc_gasto_locales numeric NOT NULL DEFAULT 0,
    dc_gasto_subasta_japon numeric NOT NULL DEFAULT 0,
    dc_comision_agente_a numeric NOT NULL DEFAULT 0,
    dc_comision_agente_b numeric NOT NULL DEFAULT 0,
    dc_comision_agente_c numeric NOT NULL DEFAULT 0,
    dc_comision_agente_d numeric NOT NULL DEFAULT 0,
    dc_comision_agente_e numeric NOT NULL DEFAULT 0,
    dc_precio_final_hasta_iquique numeric NOT NULL DEFAULT 0,
    dc_precio_origen numeric NOT NULL DEFAULT 0,
    dc_ciguena numeric NOT NULL DEFAULT 0,
    dc_precio_cv numeric NOT NULL DEFAULT 0,
    dc_grandes_tienda numeric NOT NULL DEFAULT 0,
    dc_recurso_amparo numeric NOT NULL DEFAULT 0,
    dc_chaperia_km numeric NOT NULL DEFAULT 0,
    dc_costo_total numeric NOT NULL DEFAULT 0,
    dc_diferencia_precio_origen numeric NOT NULL DEFAULT 0
);

CREATE VIEW listado_para_finiquito AS
SELECT dc_marca AS marca, dc_modelo AS modelo, dc_anio AS ano, dc_color AS color, dc_chasis AS chasis, dp_chofer, dc_fecha AS fecha,
    dc_proveedor AS proveedor, dc_dueno AS dueno, dc_volante::text AS volante, dc_id AS iddetallecompras, dp_id AS despachoid,
    dp_nrodespacho, dp_fechallegada, dp_cantidad, dp_finiquitoid, dp_estado_finiquito, dp_despacho AS ordendespacho, dd_id,
    COALESCE(dd_precio_total, 0) AS despacho,
    dc_precio_auto_final AS precio_auto_final,
    dc_precio_origen_exterior AS precio_origen_exterior,
    dc_gasto_flete_maritimo AS gasto_flete_maritimo,
    dc_gasto_garantia AS gasto_garantia,
    dc_gasto_desconsolidado AS gasto_desconsolidado,
    dc_gasto_locales AS gasto_locales,
    dc_gasto_subasta_japon AS gasto_subasta_japon,
    dc_comision_agente_a AS comision_agente_a,
    dc_comision_agente_b AS comision_agente_b,
    dc_comision_agente_c AS comision_agente_c,
    dc_comision_agente_d AS comision_agente_d,
    dc_comision_agente_e AS comision_agente_e,
    dc_precio_final_hasta_iquique AS precio_final_hasta_iquique,
    dc_precio_origen AS precio_origen,
    dc_ciguena AS ciguena,
    dc_precio_cv AS precio_cv,
    dc_grandes_tienda AS grandes_tienda,
    dc_recurso_amparo AS recurso_amparo,
    dc_chaperia_km AS chaperia_km,
    dc_costo_total AS costo_total,
    dc_diferencia_precio_origen AS diferencia_precio_origen
FROM detalle_compra
JOIN despacho ON dp_id = dc_despachoid
LEFT JOIN despacho_detalle ON dd_id_despacho = dp_id AND dd_chasis_nro = dc_chasis;

CREATE TABLE escribania (
    esc_id serial PRIMARY KEY,
    esc_descripcion varchar(100) NOT NULL DEFAULT '',
    esc_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE clientes (
    cli_codigo serial PRIMARY KEY,
    cli_cedula varchar(20) NOT NULL UNIQUE,
    cli_nombre varchar(100) NOT NULL DEFAULT '',
    cli_apelli varchar(100) NOT NULL DEFAULT '',
    cli_tel varchar(50) NOT NULL DEFAULT '',
    cli_direc varchar(200) NOT NULL DEFAULT '',
    cli_ciudad integer NOT NULL DEFAULT 0,
    cli_ruc varchar(20) NOT NULL DEFAULT '',
    cli_dv varchar(2) NOT NULL DEFAULT '',
    cli_credit numeric NOT NULL DEFAULT 0,
    cli_sal numeric NOT NULL DEFAULT 0,
    cli_contribuyente integer NOT NULL DEFAULT 0,
    cli_estadocroquis integer NOT NULL DEFAULT 0,
    cli_bloqueado integer NOT NULL DEFAULT 0
);

CREATE TABLE marca (
    mar_cod serial PRIMARY KEY,
    mar_descripcion varchar(100) NOT NULL DEFAULT ''
);

CREATE TABLE vehiculo (
    ve_nrochasis varchar(50) PRIMARY KEY,
    ve_detprod varchar(50) NOT NULL DEFAULT '',
    ve_marca integer NOT NULL DEFAULT 0,
    ve_chapanro varchar(20) NOT NULL DEFAULT '',
    ve_detalle_marca varchar(100) NOT NULL DEFAULT '',
    ve_detalle_modelo varchar(100) NOT NULL DEFAULT '',
    ve_detalle_color varchar(100) NOT NULL DEFAULT ''
);

CREATE TABLE productos (
    pro_codori varchar(50) PRIMARY KEY,
    pro_descripcion varchar(200) NOT NULL DEFAULT ''
);

CREATE TABLE depstock (
    sto_id serial PRIMARY KEY,
    sto_codprod varchar(50) NOT NULL,
    sto_deposito integer NOT NULL DEFAULT 0,
    sto_cantidad numeric NOT NULL DEFAULT 0
);

-- The exchange rates of each day (dd/MM/yyyy).
CREATE TABLE cotizacion (
    co_id serial PRIMARY KEY,
    co_fecha varchar(10) NOT NULL,
    co_dolarventa numeric NOT NULL DEFAULT 0,
    co_realventa numeric NOT NULL DEFAULT 0,
    co_pesoventa numeric NOT NULL DEFAULT 0,
    co_euroventa numeric NOT NULL DEFAULT 0
);

CREATE TABLE adelanto (
    ad_nro integer PRIMARY KEY,
    ad_empleado integer NOT NULL DEFAULT 0,
    ad_fecha varchar(10) NOT NULL DEFAULT '',
    ad_monto numeric NOT NULL DEFAULT 0,
    ad_nrorecibo integer NOT NULL DEFAULT 0,
    ad_observacion varchar(300) NOT NULL DEFAULT '',
    ad_usuario integer NOT NULL DEFAULT 0,
    ad_hora varchar(10) NOT NULL DEFAULT '',
    ad_pc varchar(100) NOT NULL DEFAULT '',
    ad_moneda integer NOT NULL DEFAULT 1,
    ad_motivo varchar(300) NOT NULL DEFAULT '',
    ad_deposito integer NOT NULL DEFAULT 0,
    ad_estacomocuenta integer NOT NULL DEFAULT 0,
    ad_tipoadelanto integer NOT NULL DEFAULT 0,
    ad_codgasto integer NOT NULL DEFAULT 0,
    ad_tipo integer NOT NULL DEFAULT 0,
    ad_liquidado integer NOT NULL DEFAULT 0,
    ad_borrado integer NOT NULL DEFAULT 0,
    ad_motivoanula varchar(300) NOT NULL DEFAULT '',
    ad_usuarioanula integer NOT NULL DEFAULT 0
);

CREATE TABLE gasto (
    g_nro integer PRIMARY KEY,
    g_caja varchar(100) NOT NULL DEFAULT '',
    g_fecha varchar(10) NOT NULL DEFAULT '',
    g_monto numeric NOT NULL DEFAULT 0,
    g_moneda integer NOT NULL DEFAULT 1,
    g_usuario integer NOT NULL DEFAULT 0,
    g_fechacarga varchar(10) NOT NULL DEFAULT '',
    g_motivo varchar(500) NOT NULL DEFAULT '',
    g_deposito integer NOT NULL DEFAULT 0,
    g_tipgasto integer NOT NULL DEFAULT 0,
    g_valor numeric NOT NULL DEFAULT 0,
    g_codigoadelanto integer NOT NULL DEFAULT 0,
    g_ingresarencaja integer NOT NULL DEFAULT 0,
    g_tipoadelanto integer NOT NULL DEFAULT 0,
    g_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE tip_gasto (
    tg_codigo serial PRIMARY KEY,
    tg_descripcion varchar(100) NOT NULL DEFAULT '',
    tg_borrado integer NOT NULL DEFAULT 0
);
INSERT INTO tip_gasto (tg_descripcion) VALUES ('ADELANTOS A EMPLEADOS');

CREATE TABLE ingresoegreso (
    ie_id serial PRIMARY KEY,
    ie_origen varchar(100) NOT NULL DEFAULT '',
    ie_codoperacion integer NOT NULL DEFAULT 0,
    ie_detalle varchar(300) NOT NULL DEFAULT '',
    ie_moneda integer NOT NULL DEFAULT 1,
    ie_ingreso numeric NOT NULL DEFAULT 0,
    ie_egreso numeric NOT NULL DEFAULT 0,
    ie_usuario integer NOT NULL DEFAULT 0,
    ie_fecha varchar(10) NOT NULL DEFAULT ''
);

-- A client's initial debt (a credit that starts with no sale: FormAdelanto's pending advance, say).
CREATE TABLE deuinicial (
    dini_nro integer PRIMARY KEY,
    dini_cliente varchar(20) NOT NULL DEFAULT '',
    dini_fecha varchar(10) NOT NULL DEFAULT '',
    dini_fecoperacion varchar(10) NOT NULL DEFAULT '',
    dini_fecpago varchar(10) NOT NULL DEFAULT '',
    dini_usuario integer NOT NULL DEFAULT 0,
    dini_numcredito integer NOT NULL DEFAULT 0,
    dini_numcuofaltantes integer NOT NULL DEFAULT 0,
    dini_producto varchar(300) NOT NULL DEFAULT '',
    dini_totoperacion numeric NOT NULL DEFAULT 0,
    dini_totpagado numeric NOT NULL DEFAULT 0
);

CREATE TABLE anulacion (
    an_id serial PRIMARY KEY,
    an_tipo integer NOT NULL DEFAULT 0,
    an_codigo integer NOT NULL DEFAULT 0,
    an_usuario integer NOT NULL DEFAULT 0,
    an_motivo varchar(300) NOT NULL DEFAULT '',
    an_fecha varchar(10) NOT NULL DEFAULT ''
);

-- Control-panel settings (one row): deposit, advance receipt kind (0 report, 1 ticket), logo file, credit-limit control.
CREATE TABLE pancontrol (
    pc_deposito integer NOT NULL DEFAULT 1,
    pc_tiprecadelanto integer NOT NULL DEFAULT 0,
    pc_logo varchar(300) NOT NULL DEFAULT '',
    pc_controlalimite integer NOT NULL DEFAULT 1
);
INSERT INTO pancontrol DEFAULT VALUES;

-- The company's data (one row).
CREATE TABLE parametro (
    par_ciudad varchar(100) NOT NULL DEFAULT '',
    par_razon varchar(200) NOT NULL DEFAULT '',
    par_ruc varchar(20) NOT NULL DEFAULT ''
);
INSERT INTO parametro VALUES ('ASUNCION', 'AUTOMOTOR S.A.', '80000000-1');

CREATE TABLE tipo_adelanto (
    ta_id serial PRIMARY KEY,
    ta_descripcion varchar(100) NOT NULL DEFAULT '',
    ta_borrado integer NOT NULL DEFAULT 0
);

-- An employee's line of an expense.
CREATE TABLE detalle_gasto (
    dg_id serial PRIMARY KEY,
    dg_gasto integer NOT NULL,
    dg_empleado integer NOT NULL DEFAULT 0,
    dg_moneda integer NOT NULL DEFAULT 1,
    dg_monto numeric NOT NULL DEFAULT 0,
    dg_descripcion varchar(300) NOT NULL DEFAULT ''
);

-- The sales (header).
CREATE TABLE ventacab (
    ven_nro integer PRIMARY KEY,
    ven_fecha varchar(10) NOT NULL DEFAULT '',
    ven_cliente varchar(20) NOT NULL DEFAULT '',
    ven_vendedor integer NOT NULL DEFAULT 0,
    ven_total numeric NOT NULL DEFAULT 0,
    ven_borrado integer NOT NULL DEFAULT 0
);

-- Sales per seller this month.
CREATE VIEW ventas_del_mes AS
SELECT ven_vendedor AS emp_nro, count(*) AS ventas_del_mes FROM ventacab
WHERE ven_borrado = 0 AND date_trunc('month', to_date(ven_fecha, 'dd/MM/yyyy')) = date_trunc('month', current_date)
GROUP BY ven_vendedor;

-- Advances per employee this month.
CREATE VIEW adelanto_mes AS
SELECT ad_empleado AS emp_nro, sum(ad_monto) AS adelanto_mes FROM adelanto
WHERE ad_borrado = 0 AND date_trunc('month', to_date(ad_fecha, 'dd/MM/yyyy')) = date_trunc('month', current_date)
GROUP BY ad_empleado;

-- Drivers' trucks: plate and trailer, as the dispatch PDF names them.
CREATE TABLE chofer_camion (
    cc_id serial PRIMARY KEY,
    cc_empleado integer NOT NULL,
    cc_chapa varchar(20) NOT NULL DEFAULT '',
    cc_carreta varchar(20) NOT NULL DEFAULT ''
);

CREATE TABLE ciudades (
    ciu_nro serial PRIMARY KEY,
    ciu_nombre varchar(100) NOT NULL DEFAULT ''
);

CREATE TABLE estadocobranza (
    id serial PRIMARY KEY,
    descripcion varchar(100) NOT NULL DEFAULT ''
);

CREATE TABLE mediador (
    m_id serial PRIMARY KEY,
    m_nombre varchar(100) NOT NULL DEFAULT ''
);

CREATE TABLE clasificacioncobranza (
    clc_id serial PRIMARY KEY,
    clc_nombre varchar(100) NOT NULL DEFAULT ''
);

-- The date the credits' arrears were last brought up to date.
CREATE TABLE actcredito (
    fecha varchar(10) NOT NULL DEFAULT ''
);

-- The lines of a sale.
CREATE TABLE ventadet (
    vde_id serial PRIMARY KEY,
    vde_numventa integer NOT NULL,
    vde_producto varchar(50) NOT NULL,
    vde_cantidad numeric NOT NULL DEFAULT 1,
    vde_precio numeric NOT NULL DEFAULT 0
);

-- The calls made to the clients of the credits, with the payment promise, if any.
CREATE TABLE llamadas (
    ll_id serial PRIMARY KEY,
    ll_credito integer NOT NULL,
    ll_cliente varchar(20) NOT NULL DEFAULT '',
    ll_chasis varchar(50) NOT NULL DEFAULT '',
    ll_usuario integer NOT NULL DEFAULT 0,
    ll_fecha varchar(10) NOT NULL DEFAULT '',
    ll_hora varchar(10) NOT NULL DEFAULT '',
    ll_observacion varchar(500) NOT NULL DEFAULT '',
    ll_proxima varchar(10) NOT NULL DEFAULT '',
    ll_promesa integer NOT NULL DEFAULT 0,
    ll_fechapromesa varchar(10) NOT NULL DEFAULT '',
    ll_montopromesa numeric NOT NULL DEFAULT 0
);

-- Approvals to take a credit to judicial collection.
CREATE TABLE aprobacion_judicial (
    aj_id serial PRIMARY KEY,
    aj_credito integer NOT NULL,
    aj_usuario integer NOT NULL DEFAULT 0,
    aj_responsable integer NOT NULL DEFAULT 0,
    aj_observacion varchar(500) NOT NULL DEFAULT '',
    aj_fecha varchar(10) NOT NULL DEFAULT ''
);

-- Bank deposits the clients report: 0 pending, 1 approved, 2 rejected; loaded = seen on the bank statement.
CREATE TABLE pago_banco (
    pb_id serial PRIMARY KEY,
    pb_credito integer NOT NULL,
    pb_cliente varchar(20) NOT NULL DEFAULT '',
    pb_banco varchar(100) NOT NULL DEFAULT '',
    pb_comprobante varchar(50) NOT NULL DEFAULT '',
    pb_fecha varchar(10) NOT NULL DEFAULT '',
    pb_monto numeric NOT NULL DEFAULT 0,
    pb_usuario integer NOT NULL DEFAULT 0,
    pb_fechacarga varchar(10) NOT NULL DEFAULT '',
    pb_estado integer NOT NULL DEFAULT 0,
    pb_usuarioaprueba integer NOT NULL DEFAULT 0,
    pb_cargado integer NOT NULL DEFAULT 0
);

-- Requests to correct a credit, waiting for approval: 0 pending, 1 approved, 2 rejected.
CREATE TABLE preaprobacion (
    pa_id serial PRIMARY KEY,
    pa_credito integer NOT NULL,
    pa_tipo integer NOT NULL DEFAULT 0,
    pa_modoref integer NOT NULL DEFAULT 0,
    pa_descripcion varchar(500) NOT NULL DEFAULT '',
    pa_usuario integer NOT NULL DEFAULT 0,
    pa_fecha varchar(10) NOT NULL DEFAULT '',
    pa_estado integer NOT NULL DEFAULT 0,
    pa_usuarioaprueba integer NOT NULL DEFAULT 0,
    pa_fechaaprueba varchar(10) NOT NULL DEFAULT ''
);

-- Requests for a credit's promissory note.
CREATE TABLE pedido_pagare (
    pp_id serial PRIMARY KEY,
    pp_credito integer NOT NULL,
    pp_usuario integer NOT NULL DEFAULT 0,
    pp_fecha varchar(10) NOT NULL DEFAULT '',
    pp_entregado integer NOT NULL DEFAULT 0,
    pp_fechaentrega varchar(10) NOT NULL DEFAULT ''
);
