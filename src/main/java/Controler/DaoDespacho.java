/*
 * Stores and reads customs dispatches and the purchased vehicles they bring. Lookups over
 * detalle_compra and chofer_camion match plates, trailers and chassis taken from a dispatch PDF to
 * stored records. The insert and update methods take the caller's connection, so a header and its
 * lines can go on one connection the caller commits and closes. The header id from
 * insertarDepachoNuevo links each line through dd_id_despacho. Read methods open their own
 * connections and return a Despacho_VO or rows of strings.
 */
package Controler;

import Model.Despacho_VO;
import Model.Despacho_detalleVO;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;

/** Customs dispatches (despacho), their vehicle lines (despacho_detalle) and the purchases (detalle_compra) they bring. */
public class DaoDespacho {

    private static final utGen ut = new utGen();
    /**
     * The INSERT and the UPDATE share these 21 columns, which must stay in the order datosDespacho
     * binds, one placeholder each. Adding a column means adding a placeholder to both statements
     * and a bind at the matching index.
     */
    private static final String COLUMNAS_DESPACHO = "dp_despacho, dp_nrodespacho, dp_chofer, dp_fechallegada, dp_cantidad, dp_cotizacion, "
            + "dp_gasto_aduana, dp_apertura, dp_honorario_desp, dp_tasa, dp_ivacanon, dp_mades, dp_honorario_aux, dp_alfredo, dp_ire, "
            + "dp_ivadespachante, dp_annp, dp_solicdap, dp_jornal, dp_maquina, dp_usuario";

    /** Whether a dispatch with that number was already stored. */
    public static boolean ValidacionDespacho(String nroDespacho) {
        // Only existence matters, so SELECT 1 is enough. The number is compared exactly, with no
        // trimming or case folding.
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("SELECT 1 FROM despacho WHERE dp_nrodespacho = ?")) {
            ps.setString(1, nroDespacho);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query also yields false, which callers cannot tell apart from a number not
            // yet stored.
            return false;
        }
    }

    /** The driver (emp_nro) of the truck with that plate and trailer; 0 when none. */
    public static int recuperarIdPdf(String chapa, String carreta) {
        // Plate and trailer are upper-cased on both sides, so PDF text in any case matches. If
        // several rows match, the first one returned is used, and with no ORDER BY that choice is
        // not fixed.
        String sql = "SELECT cc_empleado FROM chofer_camion WHERE upper(cc_chapa) = upper(?) AND upper(cc_carreta) = upper(?)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, chapa);
            ps.setString(2, carreta);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getInt(1) : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure also gives 0, the same value as no match.
            return 0;
        }
    }

    /** The purchase's chassis written as in the PDF without dashes and dots; the PDF's when no purchase has it. */
    public static String recuperarChasisPDF(String chasis) {
        // Dashes and dots are removed only from the stored chassis, then both sides are
        // upper-cased; the argument is not cleaned, so it must already lack them. Example: a
        // stored 'ab-12.3' matches the argument 'AB123', and 'ab-12.3' is returned, trimmed.
        String sql = "SELECT dc_chasis FROM detalle_compra WHERE upper(replace(replace(dc_chasis, '-', ''), '.', '')) = upper(?)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, chasis);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1).trim() : chasis;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the argument comes back unchanged, just as when nothing matches.
            return chasis;
        }
    }

    /** Model, year, colour and chassis of the purchase. */
    public static String[] recuperarChasis(Integer dc_id) throws Exception {
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("SELECT dc_modelo, dc_anio, dc_color, dc_chasis FROM detalle_compra WHERE dc_id = ?")) {
            // setInt unboxes dc_id, so a null argument throws before the query runs.
            ps.setInt(1, dc_id);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                // The positions are fixed: 0 model, 1 year, 2 colour, 3 chassis, each trimmed.
                // Unlike the lookups above, this method lets SQL errors escape to the caller.
                return new String[]{rs.getString(1).trim(), rs.getString(2).trim(), rs.getString(3).trim(), rs.getString(4).trim()};
            }
        }
    }

    /** The purchases of that chassis: model, year, colour, chassis, supplier, driver, code (dc_id), type (1 = higher broker fee). */
    public static List<String[]> recuperarDatos(String chasis) throws Exception {
        List<String[]> lista = new ArrayList<>();
        // The ::text casts turn dc_id and dc_tipo into strings, so all eight columns can be read
        // with getString into one array. The chassis must match exactly, with no trimming or case
        // folding, and the values are not trimmed.
        String sql = "SELECT dc_modelo, dc_anio, dc_color, dc_chasis, dc_proveedor, dc_chofer, dc_id::text, dc_tipo::text FROM detalle_compra WHERE dc_chasis = ?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, chasis);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    String[] fila = new String[8];
                    // Position c is filled from column c + 1 because JDBC columns start at 1;
                    // position 6 holds the code and position 7 the type.
                    for (int c = 0; c < 8; c++) {
                        fila[c] = rs.getString(c + 1);
                    }
                    lista.add(fila);
                }
            }
        }
        return lista;
    }

    /**
     * Binds parameters 1 to 21 in COLUMNAS_DESPACHO order: four texts and the count at 1 to 5,
     * fourteen amounts at 6 to 19, then machine and user at 20 and 21.
     */
    private static void datosDespacho(PreparedStatement ps, Despacho_VO d) throws Exception {
        ps.setString(1, d.getDp_despacho());
        ps.setString(2, d.getDp_nrodespacho());
        ps.setString(3, d.getDp_chofer());
        ps.setString(4, d.getDp_fechallegada());
        ps.setInt(5, d.getDp_cantidad());
        // The amounts are listed in column order so the loop can bind montos[i] to parameter 6 +
        // i. For example, dp_cotizacion at index 0 goes to 6, and dp_jornal at index 13 goes to
        // 19, the last amount column.
        double[] montos = {d.getDp_cotizacion(), d.getDp_gasto_aduana(), d.getDp_apertura(), d.getDp_honorario_desp(), d.getDp_tasa(),
            d.getDp_ivaCanon(), d.getDp_mades(), d.getDp_honorario_aux(), d.getDp_alfredo(), d.getDp_ire(), d.getDp_ivadespachante(),
            d.getDp_annp(), d.getDp_solicdap(), d.getDp_jornal()};
        for (int i = 0; i < montos.length; i++) {
            ps.setDouble(6 + i, montos[i]);
        }
        ps.setString(20, d.getDp_maquina());
        ps.setInt(21, d.getDp_usuario());
    }

    /** Stores the dispatch and returns its id. */
    public static int insertarDepachoNuevo(Connection con, Despacho_VO d) throws Exception {
        String sql = "INSERT INTO despacho (" + COLUMNAS_DESPACHO + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The connection belongs to the caller and is neither closed nor committed here. The
        // generated key is requested so the new id can be returned for the dispatch's lines.
        try (PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            datosDespacho(ps, d);
            ps.executeUpdate();
            try (ResultSet rs = ps.getGeneratedKeys()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    public static void modifyNuevo(Connection con, Despacho_VO d, int id) throws Exception {
        // The row-value form SET (columns) = (values) lets the same column list and binder serve
        // both insert and update. The id is the 22nd parameter, right after the 21 bound by
        // datosDespacho.
        String sql = "UPDATE despacho SET (" + COLUMNAS_DESPACHO + ") = (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) WHERE dp_id = ?";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            datosDespacho(ps, d);
            ps.setInt(22, id);
            // The row count is not checked, so if no dispatch has that id, nothing is updated and
            // no error is raised.
            ps.executeUpdate();
        }
    }

    public static void insertarDepachoDetalleNuevo(Connection con, Despacho_detalleVO d) throws Exception {
        // dd_id_despacho is bound first, and listavehiculo and buscarDespachoDetalle later find
        // lines only through it, so it has to carry the stored dispatch's id. The other 31 values
        // follow the column list one to one. dd_total_suma_pc_de_aduana and dd_cambio_de_aduana
        // are stored here although buscarDespachoDetalle does not read them back.
        String sql = "INSERT INTO despacho_detalle (dd_id_despacho, dd_cod, dd_modelo, dd_anio, dd_color, dd_chasis_nro, dd_nombre, dd_proveedor, dd_precio_establecido_por_despacho, dd_porce_total, dd_valorimponible, dd_porcentaje_de_fletes, dd_derechoaduanero, dd_valorizacion, dd_tasa_interv_aduanera, dd_ire, dd_iva, dd_valorimponible_us, dd_costo_de_despacho_gs, dd_gasto_de_aduana, dd_apertura, dd_honorario_de_despachante, dd_iva_y_canon, dd_mades, dd_alfredo, dd_precio_total, dd_cotizacion_de_aduana, dd_precio_establecido_por_despacho_us, dd_honorario_de_auxiliar, dd_total, dd_total_suma_pc_de_aduana, dd_cambio_de_aduana) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setInt(1, d.getDd_id_despacho());
            ps.setInt(2, d.getDd_cod());
            ps.setString(3, d.getDd_modelo());
            ps.setString(4, d.getDd_anio());
            ps.setString(5, d.getDd_color());
            ps.setString(6, d.getDd_chasis_nro());
            ps.setString(7, d.getDd_nombre());
            ps.setString(8, d.getDd_proveedor());
            ps.setDouble(9, d.getDd_precio_establecido_por_despacho());
            ps.setDouble(10, d.getDd_porce_total());
            ps.setDouble(11, d.getDd_valorimponible());
            ps.setDouble(12, d.getDd_porcentaje_de_fletes());
            ps.setDouble(13, d.getDd_derechoaduanero());
            ps.setDouble(14, d.getDd_valorizacion());
            ps.setDouble(15, d.getDd_tasa_interv_aduanera());
            ps.setDouble(16, d.getDd_ire());
            ps.setDouble(17, d.getDd_iva());
            ps.setDouble(18, d.getDd_valorimponible_us());
            ps.setDouble(19, d.getDd_costo_de_despacho_gs());
            ps.setDouble(20, d.getDd_gasto_de_aduana());
            ps.setDouble(21, d.getDd_apertura());
            ps.setDouble(22, d.getDd_honorario_de_despachante());
            ps.setDouble(23, d.getDd_iva_y_canon());
            ps.setDouble(24, d.getDd_mades());
            ps.setDouble(25, d.getDd_alfredo());
            ps.setDouble(26, d.getDd_precio_total());
            ps.setDouble(27, d.getDd_cotizacion_de_aduana());
            ps.setDouble(28, d.getDd_precio_establecido_por_despacho_us());
            ps.setDouble(29, d.getDd_honorario_de_auxiliar());
            ps.setDouble(30, d.getDd_total());
            ps.setDouble(31, d.getDd_total_suma_pc_de_aduana());
            ps.setDouble(32, d.getDd_cambio_de_aduana());
            ps.executeUpdate();
        }
    }

    /** Updates the dispatch's line of the same chassis. */
    public static void modifyDetallesNuevo(Connection con, Despacho_detalleVO d, int idDespacho) throws Exception {
        // dd_id_despacho and dd_cod are not in the SET list, so a line keeps its dispatch and
        // code. Every line of that dispatch whose chassis equals the new dd_chasis_nro is updated;
        // if the chassis was changed, no row matches and nothing is written.
        String sql = "UPDATE despacho_detalle SET (dd_modelo, dd_anio, dd_color, dd_chasis_nro, dd_nombre, dd_proveedor, dd_precio_establecido_por_despacho, dd_porce_total, dd_valorimponible, dd_porcentaje_de_fletes, dd_derechoaduanero, dd_valorizacion, dd_tasa_interv_aduanera, dd_ire, dd_iva, dd_valorimponible_us, dd_costo_de_despacho_gs, dd_gasto_de_aduana, dd_apertura, dd_honorario_de_despachante, dd_iva_y_canon, dd_mades, dd_alfredo, dd_precio_total, dd_cotizacion_de_aduana, dd_precio_establecido_por_despacho_us, dd_honorario_de_auxiliar, dd_total, dd_total_suma_pc_de_aduana, dd_cambio_de_aduana) = (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) WHERE dd_id_despacho = ? AND dd_chasis_nro = ?";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            // Indices are two lower than in insertarDepachoDetalleNuevo because the first two
            // columns are skipped: dd_modelo moves from 3 to 1 and dd_cambio_de_aduana from 32 to
            // 30.
            ps.setString(1, d.getDd_modelo());
            ps.setString(2, d.getDd_anio());
            ps.setString(3, d.getDd_color());
            ps.setString(4, d.getDd_chasis_nro());
            ps.setString(5, d.getDd_nombre());
            ps.setString(6, d.getDd_proveedor());
            ps.setDouble(7, d.getDd_precio_establecido_por_despacho());
            ps.setDouble(8, d.getDd_porce_total());
            ps.setDouble(9, d.getDd_valorimponible());
            ps.setDouble(10, d.getDd_porcentaje_de_fletes());
            ps.setDouble(11, d.getDd_derechoaduanero());
            ps.setDouble(12, d.getDd_valorizacion());
            ps.setDouble(13, d.getDd_tasa_interv_aduanera());
            ps.setDouble(14, d.getDd_ire());
            ps.setDouble(15, d.getDd_iva());
            ps.setDouble(16, d.getDd_valorimponible_us());
            ps.setDouble(17, d.getDd_costo_de_despacho_gs());
            ps.setDouble(18, d.getDd_gasto_de_aduana());
            ps.setDouble(19, d.getDd_apertura());
            ps.setDouble(20, d.getDd_honorario_de_despachante());
            ps.setDouble(21, d.getDd_iva_y_canon());
            ps.setDouble(22, d.getDd_mades());
            ps.setDouble(23, d.getDd_alfredo());
            ps.setDouble(24, d.getDd_precio_total());
            ps.setDouble(25, d.getDd_cotizacion_de_aduana());
            ps.setDouble(26, d.getDd_precio_establecido_por_despacho_us());
            ps.setDouble(27, d.getDd_honorario_de_auxiliar());
            ps.setDouble(28, d.getDd_total());
            ps.setDouble(29, d.getDd_total_suma_pc_de_aduana());
            ps.setDouble(30, d.getDd_cambio_de_aduana());
            // Parameters 31 and 32 fill the WHERE clause after the 30 SET values.
            ps.setInt(31, idDespacho);
            ps.setString(32, d.getDd_chasis_nro());
            ps.executeUpdate();
        }
    }

    /**
     * Reads the header by dp_id and trims the string columns. dp_maquina and dp_usuario are not
     * read, so the returned object leaves them unset.
     */
    public static Despacho_VO buscarDespacho(int id) throws Exception {
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("SELECT * FROM despacho WHERE dp_id = ?")) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                Despacho_VO d = new Despacho_VO();
                d.setDp_despacho(rs.getString("dp_despacho").trim());
                d.setDp_nrodespacho(rs.getString("dp_nrodespacho").trim());
                d.setDp_chofer(rs.getString("dp_chofer").trim());
                d.setDp_fechallegada(rs.getString("dp_fechallegada").trim());
                d.setDp_cantidad(rs.getInt("dp_cantidad"));
                d.setDp_cotizacion(rs.getDouble("dp_cotizacion"));
                d.setDp_gasto_aduana(rs.getDouble("dp_gasto_aduana"));
                d.setDp_apertura(rs.getDouble("dp_apertura"));
                d.setDp_honorario_desp(rs.getDouble("dp_honorario_desp"));
                d.setDp_tasa(rs.getDouble("dp_tasa"));
                d.setDp_ivaCanon(rs.getDouble("dp_ivacanon"));
                d.setDp_mades(rs.getDouble("dp_mades"));
                d.setDp_honorario_aux(rs.getDouble("dp_honorario_aux"));
                d.setDp_alfredo(rs.getDouble("dp_alfredo"));
                d.setDp_ire(rs.getDouble("dp_ire"));
                d.setDp_ivadespachante(rs.getDouble("dp_ivadespachante"));
                d.setDp_annp(rs.getDouble("dp_annp"));
                d.setDp_solicdap(rs.getDouble("dp_solicdap"));
                d.setDp_jornal(rs.getDouble("dp_jornal"));
                return d;
            }
        }
    }

    /** The dispatch's vehicles as the PDF listed them: number, chassis, duty %, taxable value, model, colour, year. */
    public static List<String[]> listavehiculo(int id) throws Exception {
        List<String[]> lista = new ArrayList<>();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("SELECT * FROM despacho_detalle WHERE dd_id_despacho = ? ORDER BY dd_id")) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                // Rows come in dd_id order and the first entry counts rows from 1, so gaps in
                // dd_id do not show in the numbering.
                for (int i = 0; rs.next(); i++) {
                    // The third and fourth entries come from dd_porcentaje_de_fletes and
                    // dd_valorimponible_us, turned into text by cambDecimal. The text columns are
                    // not trimmed.
                    lista.add(new String[]{String.valueOf(i + 1), rs.getString("dd_chasis_nro"), ut.cambDecimal(rs.getDouble("dd_porcentaje_de_fletes")),
                        ut.cambDecimal(rs.getDouble("dd_valorimponible_us")), rs.getString("dd_modelo"), rs.getString("dd_color"), rs.getString("dd_anio")});
                }
            }
        }
        return lista;
    }

    /** The dispatch's stored lines, in the 36 columns of the cost table. */
    public static List<String[]> buscarDespachoDetalle(int id) throws Exception {
        // Lines come in dd_id order, numbered from 1 as in listavehiculo.
        List<String[]> lista = new ArrayList<>();
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement("SELECT * FROM despacho_detalle WHERE dd_id_despacho = ? ORDER BY dd_id")) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                for (int i = 0; rs.next(); i++) {
                    // Each row has 36 entries to line up with the cost table: 0 is the row number,
                    // 1 to 4 are model, year, colour and chassis, then come the amounts. The empty
                    // strings at positions 8, 11 and 13 to 16 keep later values in their fixed
                    // columns, and the last three are dd_cod, dd_nombre and dd_proveedor.
                    lista.add(new String[]{
                        String.valueOf(i + 1),
                        rs.getString("dd_modelo"),
                        rs.getString("dd_anio"),
                        rs.getString("dd_color"),
                        rs.getString("dd_chasis_nro"),
                        ut.cambDecimal(rs.getDouble("dd_precio_establecido_por_despacho")),
                        ut.cambDecimal(rs.getDouble("dd_porce_total")),
                        ut.cambDecimal(rs.getDouble("dd_valorimponible")),
                        "",
                        ut.cambDecimal(rs.getDouble("dd_porcentaje_de_fletes")),
                        ut.cambDecimal(rs.getDouble("dd_derechoaduanero")),
                        "",
                        ut.cambDecimal(rs.getDouble("dd_valorizacion")),
                        "",
                        "",
                        "",
                        "",
                        ut.cambDecimal(rs.getDouble("dd_tasa_interv_aduanera")),
                        ut.cambDecimal(rs.getDouble("dd_ire")),
                        ut.cambDecimal(rs.getDouble("dd_iva")),
                        ut.cambDecimal(rs.getDouble("dd_valorimponible_us")),
                        ut.cambDecimal(rs.getDouble("dd_costo_de_despacho_gs")),
                        ut.cambDecimal(rs.getDouble("dd_gasto_de_aduana")),
                        ut.cambDecimal(rs.getDouble("dd_apertura")),
                        ut.cambDecimal(rs.getDouble("dd_honorario_de_despachante")),
                        ut.cambDecimal(rs.getDouble("dd_iva_y_canon")),
                        ut.cambDecimal(rs.getDouble("dd_mades")),
                        ut.cambDecimal(rs.getDouble("dd_alfredo")),
                        ut.cambDecimal(rs.getDouble("dd_precio_total")),
                        ut.cambDecimal(rs.getDouble("dd_cotizacion_de_aduana")),
                        ut.cambDecimal(rs.getDouble("dd_precio_establecido_por_despacho_us")),
                        ut.cambDecimal(rs.getDouble("dd_honorario_de_auxiliar")),
                        ut.cambDecimal(rs.getDouble("dd_total")),
                        String.valueOf(rs.getInt("dd_cod")),
                        rs.getString("dd_nombre"),
                        rs.getString("dd_proveedor")});
                }
            }
        }
        return lista;
    }
}
