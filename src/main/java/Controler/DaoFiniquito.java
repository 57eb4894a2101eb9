/*
 * Moves vehicle settlement data between a PostgreSQL database and Swing tables. It writes a
 * settlement header and its per-vehicle detail lines, and it rewrites detail lines. It reads
 * pending vehicles from the listado_para_finiquito view or saved lines back from finiquito_detalle
 * as string arrays, and it lists dispatches as a table model. The write methods take the caller's
 * Connection and leave it open, so a caller can insert the header, read back its generated id and
 * pass it as f_finiquitocab_id when inserting detail lines on the same connection. The read
 * methods open and close their own connection through Conexion.conectar. The three list readers
 * fill one shared 32-slot row layout and number rows from the static counter i.
 */
package Controler;

import Model.FiniquitoVO;
import Model.Finiquito_cabeceraVo;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;

/**
 * Every member is static, so the helper ut and the row counter i are shared by all callers and
 * threads of the program.
 */
public class DaoFiniquito {

    /**
     * Single shared instance whose trim and cambDecimal methods the read methods call for the
     * brand and numeric columns.
     */
    public static utGen ut = new utGen();

    /**
     * Writes one vehicle line of a settlement; the VO's f_finiquitocab_id should carry the header
     * id, such as the value insertarCabecera returned on the same connection, for the line to
     * belong to that header.
     */
    public static void insertarFiniquitoDetalle(
            Connection conn,
            FiniquitoVO finiquito) throws SQLException {
        // The 34 placeholders follow the column list one for one, so adding a column means adding
        // a ? and a setter with the next index, or every later bind lands in the wrong column.
        String insert = "INSERT INTO finiquito_detalle "
                + "(f_modelo,f_anio,f_color,f_chasis,f_chofer,f_fecha,f_precio_auto,f_proveedor,f_precio_origen,"
                + "f_gasto_flete_maritimo,f_gasto_garantia,f_gasto_desconsolidada,"
                + "f_gasto_locales,f_gasto_japon,f_pcfinal_iquique,f_pcauto_origen,"
                + "f_despacho,f_ciguena,f_precio_unico,f_grandes_tiendas,"
                + "f_amparo,f_chaperia_kilometraje,f_costo_total,f_diferencia_origen,"
                + "f_dueno,f_despachoid,f_despachonumero,f_fechallegada,f_cantidad,f_usuario,f_maquina,f_finiquitocab_id "
                + ",f_iddetallecompras,f_totalcomisiones)"
                + "values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        // Try-with-resources closes only the statement; conn stays open because the caller owns it
        // and may still need it for more inserts.
        try (PreparedStatement ps = conn.prepareStatement(insert)) {

            ps.setString(1, finiquito.getF_modelo());
            ps.setString(2, finiquito.getF_anio());
            ps.setString(3, finiquito.getF_color());
            ps.setString(4, finiquito.getF_chasis());
            ps.setString(5, finiquito.getF_chofer());
            ps.setString(6, finiquito.getF_fecha());
            // Money fields are bound as raw doubles from the VO, not as the display strings the
            // read methods produce.
            ps.setDouble(7, finiquito.getF_precio_auto());
            ps.setString(8, finiquito.getF_proveedor());
            ps.setDouble(9, finiquito.getF_precio_origen());
            ps.setDouble(10, finiquito.getF_gasto_flete_maritimo());
            ps.setDouble(11, finiquito.getF_gasto_garantia());
            ps.setDouble(12, finiquito.getF_gasto_desconsolidada());
            ps.setDouble(13, finiquito.getF_gasto_locales());
            ps.setDouble(14, finiquito.getF_gasto_japon());
            ps.setDouble(15, finiquito.getF_pcfinal_iquique());
            ps.setDouble(16, finiquito.getF_pcauto_origen());
            ps.setDouble(17, finiquito.getF_despacho());
            ps.setDouble(18, finiquito.getF_ciguena());
            ps.setDouble(19, finiquito.getF_precio_unico());
            ps.setDouble(20, finiquito.getF_grandes_tiendas());
            ps.setDouble(21, finiquito.getF_amparo());
            ps.setDouble(22, finiquito.getF_chaperia_kilometraje());
            ps.setDouble(23, finiquito.getF_costo_total());
            ps.setDouble(24, finiquito.getF_diferencia_origen());
            ps.setString(25, finiquito.getF_dueno());
            ps.setInt(26, finiquito.getF_despachoid());
            ps.setString(27, finiquito.getF_despachonumero());
            ps.setString(28, finiquito.getF_fechallegada());
            ps.setInt(29, finiquito.getF_cantidad());
            ps.setInt(30, finiquito.getF_usuario());
            ps.setString(31, finiquito.getF_maquina());
            // Header id and f_iddetallecompras are bound last among the ints, tying the line to
            // its settlement header and to the source detail id.
            ps.setInt(32, finiquito.getF_finiquitocab_id());
            ps.setInt(33, finiquito.getF_iddetallecompras());
            ps.setDouble(34, finiquito.getF_totalcomisiones());
            // No commit is issued here, so whether the row persists depends on the connection's
            // auto-commit mode or a later commit by the caller.
            ps.executeUpdate();

        }

    }
   
    
    
    
    /**
     * Inserts the settlement header and returns the key the database generated for it, or 0 when
     * the insert did not report exactly one row or no key came back.
     */
    public static int insertarCabecera(Connection conn, Finiquito_cabeceraVo finiquito_cabecera) throws SQLException {
        String insert = "INSERT INTO finiquito_cabecera (fc_fecha,fc_usuario,fc_maquina )"
                + "values( ?,?,?)";          
         // Stays 0 unless the single-row insert yields a key, so 0 is the value that signals no
         // header id.
         int retornar = 0;            

        // Requesting RETURN_GENERATED_KEYS is what lets getGeneratedKeys below hand back the new
        // row's key.
        try (PreparedStatement ps = conn.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS)) {           
            ps.setString(1, finiquito_cabecera.getFc_fecha());
            ps.setInt(2, finiquito_cabecera.getFc_usuario());
            ps.setString(3, finiquito_cabecera.getFc_maquina());

            int row = ps.executeUpdate();

            // Only a one-row insert reads the key: executeUpdate returns 1, the first key row
            // holds, say, 57, and 57 is returned.
            if (row == 1) {                
                try (ResultSet result = ps.getGeneratedKeys()) {                    
                    if (result.next()) {
                        retornar = result.getInt(1);                        
                    }                    
                }
            }
        }
        return retornar; 
    }
    
    
   /**
    * Rewrites the data columns of the detail lines that match the header id and chassis, taking
    * every value from the VO; f_finiquitocab_id and f_iddetallecompras are absent from the SET
    * list, so matched lines keep their header and source detail links.
    */
   public static void modifyDetalles(Connection conn, FiniquitoVO finiquito_detalle,int id, String chasis) throws SQLException{
     // ILIKE compares the chassis without regard to case and treats % and _ in the chasis argument
     // as wildcards, so one call can update several lines under the same header.
     String modify = "UPDATE finiquito_detalle SET f_modelo=?,f_anio=?,f_color=?,f_chasis=?,f_chofer=?,"
       + "f_fecha=?,f_precio_auto=?,f_proveedor=?,f_precio_origen=?,f_gasto_flete_maritimo=?,f_gasto_garantia=?,"
       + "f_gasto_desconsolidada=?,f_gasto_locales=?,f_gasto_japon=?,f_pcfinal_iquique=?,f_pcauto_origen=?,"
       + "f_despacho=?,f_ciguena=?,f_precio_unico=?,f_grandes_tiendas=?,f_amparo=?,f_chaperia_kilometraje=?,"
       + "f_costo_total=?,f_diferencia_origen=?,f_dueno=?,f_despachoid=?,f_despachonumero=?,f_fechallegada=?,"
       + "f_cantidad=?,f_usuario=?,f_maquina=?,f_totalcomisiones=? WHERE f_finiquitocab_id = ?  and f_chasis ilike ?";
     
     // The statement is closed by the try block; conn is left open for the caller, as in the
     // insert methods.
     try (PreparedStatement ps = conn.prepareStatement(modify)) {
    
          ps.setString(1, finiquito_detalle.getF_modelo());
                      ps.setString(2, finiquito_detalle.getF_anio());
                      ps.setString(3, finiquito_detalle.getF_color());
                      // The stored chassis comes from the VO while the WHERE uses the chasis
                      // argument, so a line can be located by its old chassis and saved with a new
                      // one.
                      ps.setString(4, finiquito_detalle.getF_chasis());
                      ps.setString(5, finiquito_detalle.getF_chofer());
                      ps.setString(6, finiquito_detalle.getF_fecha());
                      ps.setDouble(7, finiquito_detalle.getF_precio_auto());
                      ps.setString(8, finiquito_detalle.getF_proveedor());
                      ps.setDouble(9, finiquito_detalle.getF_precio_origen());
                      ps.setDouble(10, finiquito_detalle.getF_gasto_flete_maritimo());
                      ps.setDouble(11, finiquito_detalle.getF_gasto_garantia());
                      ps.setDouble(12, finiquito_detalle.getF_gasto_desconsolidada());
                      ps.setDouble(13, finiquito_detalle.getF_gasto_locales());
                      ps.setDouble(14, finiquito_detalle.getF_gasto_japon());
                      ps.setDouble(15, finiquito_detalle.getF_pcfinal_iquique());
                      ps.setDouble(16, finiquito_detalle.getF_pcauto_origen());
                      ps.setDouble(17, finiquito_detalle.getF_despacho());
                      ps.setDouble(18, finiquito_detalle.getF_ciguena());
                      ps.setDouble(19, finiquito_detalle.getF_precio_unico());
                      ps.setDouble(20, finiquito_detalle.getF_grandes_tiendas());
                      ps.setDouble(21, finiquito_detalle.getF_amparo());
                      ps.setDouble(22, finiquito_detalle.getF_chaperia_kilometraje());
                      ps.setDouble(23, finiquito_detalle.getF_costo_total());
                      ps.setDouble(24, finiquito_detalle.getF_diferencia_origen());
                      ps.setString(25, finiquito_detalle.getF_dueno());
                      ps.setInt(26, finiquito_detalle.getF_despachoid());
                      ps.setString(27,finiquito_detalle.getF_despachonumero());
                      ps.setString(28, finiquito_detalle.getF_fechallegada());
                      ps.setInt(29, finiquito_detalle.getF_cantidad());
                      ps.setInt(30, finiquito_detalle.getF_usuario());
                      ps.setString(31, finiquito_detalle.getF_maquina());
                      // Binding differs from insertarFiniquitoDetalle from here on: total
                      // commissions is index 32, then the header id and chassis filter take 33 and
                      // 34.
                      ps.setDouble(32, finiquito_detalle.getF_totalcomisiones());                      
                      ps.setInt(33, id);
                      ps.setString(34, chasis);
      
         // The update count is not checked, so a call that matches no line returns normally.
         ps.executeUpdate();
         
          ps.close();
     }
   }
    
    
      // Correlativo compartido para numerar las filas devueltas
      public static int i=0;
  
    /**
     * Lists the vehicles of dispatch id whose dp_finiquitoid is still 0, that is, not yet tied to
     * a settlement, as 32-slot string rows ordered by model and year.
     */
    public static List<String[]> buscarVistaFiniquito(int id) {
        List<String[]> listaModelos = new ArrayList<>();
        
        // Row layout filled below: 0 running number, 1–6 and 8 text, 7 and 9–25 amounts as strings
        // with 15 the summed commissions and 20 the CV price, 26 owner, 27–30 dispatch data, 31
        // purchase detail id; buscarFiniquitos fills the same slots from saved lines.
        String sql = "SELECT modelo, ano, color, chasis, dp_chofer,\n"
                + "    fecha, precio_auto_final, proveedor, precio_origen_exterior, gasto_flete_maritimo,\n"
                + "    gasto_garantia, gasto_desconsolidado, gasto_locales, gasto_subasta_japon, comision_agente_a,\n"
                + "    comision_agente_b, comision_agente_c, comision_agente_d, precio_final_hasta_iquique, precio_origen,\n"
                + "    despacho, dp_finiquitoid, ciguena, precio_cv, grandes_tienda,\n"
                + "    recurso_amparo, chaperia_km, costo_total, diferencia_precio_origen, dueno,\n"
                + "    iddetallecompras, despachoid, dp_nrodespacho, dp_fechallegada, dp_cantidad,\n"
                + "    ordendespacho, dd_id ,comision_agente_e,marca,volante FROM listado_para_finiquito WHERE despachoid = ? and dp_finiquitoid=0 order by modelo, ano ";
        // Recomputed for each row before use, so no value carries over between vehicles.
        double totalComision=0;       

        // Connection and statement are opened per call and closed on exit; the ResultSet is
        // released when its statement closes.
        try (Connection conn = Conexion.conectar(); PreparedStatement pst = conn.prepareStatement(sql)) {

            pst.setInt(1, id);

            ResultSet rs = pst.executeQuery();

            while (rs.next()) {   
                String marca=ut.trim(rs.getString("marca")).replace(".", "");
                // i is static and not reset here, so numbering continues from its current value:
                // with i at 5 on entry, three rows are numbered 6, 7 and 8.
                i++;            
                String[] modelo = new String[32];                
                modelo[0] = String.valueOf(i); 
                modelo[1] = rs.getString("modelo");
                modelo[2] = rs.getString("ano");
                modelo[3] = rs.getString("color");                
                modelo[4] = rs.getString("chasis");
                modelo[5] = rs.getString("dp_chofer");                
                modelo[6] = rs.getString("fecha");
                modelo[7] = ut.cambDecimal(rs.getDouble("precio_auto_final"));                
                modelo[8] = rs.getString("proveedor");                
                modelo[9] = ut.cambDecimal(rs.getDouble("precio_origen_exterior"));
                modelo[10] = ut.cambDecimal(rs.getDouble("gasto_flete_maritimo"));
                modelo[11] = ut.cambDecimal(rs.getDouble("gasto_garantia"));
                modelo[12] = ut.cambDecimal(rs.getDouble("gasto_desconsolidado"));
                modelo[13] = ut.cambDecimal(rs.getDouble("gasto_locales"));
                modelo[14] = ut.cambDecimal(rs.getDouble("gasto_subasta_japon"));                
               
               // Five agent commissions collapse into one slot; for a=100, b=50, c=0, d=25, e=10
               // the total is 185, and since getDouble returns 0 for SQL NULL a missing commission
               // adds nothing.
               totalComision=rs.getDouble("comision_agente_a") +rs.getDouble("comision_agente_b") + rs.getDouble("comision_agente_d") + rs.getDouble("comision_agente_c") +                        
                      rs.getDouble("comision_agente_e"); 
                modelo[15]=ut.cambDecimal(totalComision);
                modelo[16] = ut.cambDecimal(rs.getDouble("precio_final_hasta_iquique"));
                modelo[17] = ut.cambDecimal(rs.getDouble("precio_origen"));
                modelo[18] = ut.cambDecimal(rs.getDouble("despacho"));
                modelo[19] = ut.cambDecimal(rs.getDouble("ciguena"));  
                String volante=rs.getString("volante");  
                // When volante is "1" the CV price slot is forced to "0"; any other value, null
                // included, shows precio_cv.
                if("1".equals(volante)){
                      modelo[20] ="0";
                }else{
                     modelo[20] = ut.cambDecimal(rs.getDouble("precio_cv"));
                }
                modelo[21] = ut.cambDecimal(rs.getDouble("grandes_tienda"));                 
                modelo[22] = ut.cambDecimal(rs.getDouble("recurso_amparo"));
                modelo[23] = ut.cambDecimal(rs.getDouble("chaperia_km"));               
                modelo[24] = ut.cambDecimal(rs.getDouble("costo_total"));
                modelo[25] = ut.cambDecimal(rs.getDouble("diferencia_precio_origen"));
                modelo[26] = rs.getString("dueno");
                modelo[27] = rs.getString("despachoid");
                modelo[28] = rs.getString("dp_nrodespacho");
                modelo[29] = rs.getString("dp_fechallegada");
                modelo[30] = rs.getString("dp_cantidad");              
                modelo[31] = rs.getString("iddetallecompras");                     
                // Agregamos la fila a la lista                
                listaModelos.add(modelo);
            }

        } catch (Exception ex) {
            // Any failure, including a connection error, is printed and swallowed; the caller
            // receives the rows gathered so far, possibly an empty list.
            ex.printStackTrace();
        }

        return listaModelos;
    }
    
    
    
     /**
      * Same query, row layout, commission sum and volante rule as buscarVistaFiniquito, but
      * without the dp_finiquitoid = 0 filter, so vehicles of the dispatch already in a settlement
      * are listed too.
      */
     public static List<String[]> comprasVistaFiniquito(int id) {
        List<String[]> listaModelos = new ArrayList<>();
        List<String> marcas = Arrays.asList("kia", "hyundai", "bmw", "mercedes", "chevrolet");
        System.out.println("id"+id);
        String sql = "SELECT modelo, ano, color, chasis, dp_chofer,\n"
                + "    fecha, precio_auto_final, proveedor, precio_origen_exterior, gasto_flete_maritimo,\n"
                + "    gasto_garantia, gasto_desconsolidado, gasto_locales, gasto_subasta_japon, comision_agente_a,\n"
                + "    comision_agente_b, comision_agente_c, comision_agente_d, precio_final_hasta_iquique, precio_origen,\n"
                + "    despacho, dp_finiquitoid, ciguena, precio_cv, grandes_tienda,\n"
                + "    recurso_amparo, chaperia_km, costo_total, diferencia_precio_origen, dueno,\n"
                + "    iddetallecompras, despachoid, dp_nrodespacho, dp_fechallegada, dp_cantidad,\n"
                + "    ordendespacho, dd_id,comision_agente_e,marca,volante FROM listado_para_finiquito WHERE despachoid = ? order by modelo,ano";
        double totalComision=0;       

        // Opens its own connection per call, like the other readers, and closes it on exit even
        // when a row fails to map.
        try (Connection conn = Conexion.conectar(); PreparedStatement pst = conn.prepareStatement(sql)) {

            pst.setInt(1, id);

            ResultSet rs = pst.executeQuery();

            while (rs.next()) {   
                           
                // Advances the same shared counter as the other list readers, so calling this
                // after buscarVistaFiniquito keeps counting upward.
                i++;            
                String[] modelo = new String[32];                
                modelo[0] = String.valueOf(i); 
                modelo[1] = rs.getString("modelo");
                modelo[2] = rs.getString("ano");
                modelo[3] = rs.getString("color");                
                modelo[4] = rs.getString("chasis");
                modelo[5] = rs.getString("dp_chofer");                
                modelo[6] = rs.getString("fecha");
                modelo[7] = ut.cambDecimal(rs.getDouble("precio_auto_final"));                
                modelo[8] = rs.getString("proveedor");                
                modelo[9] = ut.cambDecimal(rs.getDouble("precio_origen_exterior"));
                modelo[10] = ut.cambDecimal(rs.getDouble("gasto_flete_maritimo"));
                modelo[11] = ut.cambDecimal(rs.getDouble("gasto_garantia"));
                modelo[12] = ut.cambDecimal(rs.getDouble("gasto_desconsolidado"));
                modelo[13] = ut.cambDecimal(rs.getDouble("gasto_locales"));
                modelo[14] = ut.cambDecimal(rs.getDouble("gasto_subasta_japon"));                
               
               totalComision=rs.getDouble("comision_agente_a") +rs.getDouble("comision_agente_b") + rs.getDouble("comision_agente_d") + rs.getDouble("comision_agente_c") +                        
                      rs.getDouble("comision_agente_e"); 
                modelo[15]=ut.cambDecimal(totalComision);
                modelo[16] = ut.cambDecimal(rs.getDouble("precio_final_hasta_iquique"));
                modelo[17] = ut.cambDecimal(rs.getDouble("precio_origen"));
                modelo[18] = ut.cambDecimal(rs.getDouble("despacho"));
                modelo[19] = ut.cambDecimal(rs.getDouble("ciguena"));  
                  String volante=rs.getString("volante");  
                if("1".equals(volante)){
                      modelo[20] ="0";
                }else{
                     modelo[20] = ut.cambDecimal(rs.getDouble("precio_cv"));
                }
                modelo[21] = ut.cambDecimal(rs.getDouble("grandes_tienda"));                 
                modelo[22] = ut.cambDecimal(rs.getDouble("recurso_amparo"));
                modelo[23] = ut.cambDecimal(rs.getDouble("chaperia_km"));               
                modelo[24] = ut.cambDecimal(rs.getDouble("costo_total"));
                modelo[25] = ut.cambDecimal(rs.getDouble("diferencia_precio_origen"));
                modelo[26] = rs.getString("dueno");
                modelo[27] = rs.getString("despachoid");
                modelo[28] = rs.getString("dp_nrodespacho");
                modelo[29] = rs.getString("dp_fechallegada");
                modelo[30] = rs.getString("dp_cantidad");              
                modelo[31] = rs.getString("iddetallecompras");                     
                // Agregamos la fila a la lista                
                listaModelos.add(modelo);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return listaModelos;
    }
    
    
    
     /**
      * Fetches one vehicle of a dispatch by chassis into a compact array whose layout differs from
      * the list readers: no running number, slots 0–13 hold list slots 1–14 shifted down by one,
      * then 14 price to Iquique, 15 dispatch cost, 16 total cost, 17 origin difference, 18
      * commission total.
      */
     public static String[] buscarVistaFiniquitoIndividual(int id,String chasis) {
        System.out.println("id individual "+id);
        System.out.println("chasis individual "+chasis);
        double totalComision=0;
        // Filled only when a row matches, so on no match or on an error every slot is null and
        // callers must check before reading values.
        String[] modelo = new String[20];
        // Casting ordendespacho to integer sorts numerically, 2 before 10; if the ILIKE pattern
        // matches several vehicles, only the first in that order is read.
        String sql = "SELECT marca, modelo, ano, color, chasis, dp_chofer, fecha, precio_auto_final, proveedor, precio_origen_exterior, gasto_flete_maritimo,"
               + " gasto_garantia, gasto_desconsolidado, gasto_locales, gasto_subasta_japon, comision_agente_a, comision_agente_b, comision_agente_c, comision_agente_d, comision_agente_e,"
               + " precio_final_hasta_iquique, precio_origen, despacho, dp_finiquitoid, ciguena, precio_cv, grandes_tienda, "
               + "recurso_amparo, chaperia_km, costo_total, diferencia_precio_origen, dueno, iddetallecompras, despachoid, "
               + "dp_nrodespacho, dp_fechallegada, dp_cantidad, ordendespacho, dd_id, dp_estado_finiquito, volante \n" +
                " FROM public.listado_para_finiquito WHERE despachoid = ? AND chasis ILIKE ? ORDER BY ordendespacho::integer, dd_id";

      
        try (Connection conn = Conexion.conectar(); PreparedStatement pst = conn.prepareStatement(sql)) {

            pst.setInt(1, id);
            pst.setString(2, chasis);

            ResultSet rs = pst.executeQuery();

            // An if rather than a loop: at most one row is turned into the returned array.
            if (rs.next()) {                
               
                modelo[0] = rs.getString("modelo");
                modelo[1] = rs.getString("ano");
                modelo[2] = rs.getString("color");                
                modelo[3] = rs.getString("chasis");
                modelo[4] = rs.getString("dp_chofer");                
                modelo[5] = rs.getString("fecha");
                modelo[6] = ut.cambDecimal(rs.getDouble("precio_auto_final"));                
                modelo[7] = rs.getString("proveedor");                
                modelo[8] = ut.cambDecimal(rs.getDouble("precio_origen_exterior"));
                modelo[9] = ut.cambDecimal(rs.getDouble("gasto_flete_maritimo"));
                modelo[10] = ut.cambDecimal(rs.getDouble("gasto_garantia"));
                modelo[11] = ut.cambDecimal(rs.getDouble("gasto_desconsolidado"));
                modelo[12] = ut.cambDecimal(rs.getDouble("gasto_locales"));
                modelo[13] = ut.cambDecimal(rs.getDouble("gasto_subasta_japon"));                
               
               // Same five-way commission sum as the list readers, for example 100+50+25+0+10
               // gives 185.
               totalComision=rs.getDouble("comision_agente_a") +rs.getDouble("comision_agente_b") + rs.getDouble("comision_agente_d") + rs.getDouble("comision_agente_c") +                        
                      rs.getDouble("comision_agente_e"); 
                modelo[14] = ut.cambDecimal(rs.getDouble("precio_final_hasta_iquique"));
                modelo[15] = ut.cambDecimal(rs.getDouble("despacho"));      
                      
                modelo[16] = ut.cambDecimal(rs.getDouble("costo_total"));
                modelo[17] = ut.cambDecimal(rs.getDouble("diferencia_precio_origen"));
             
                // The commission total sits last here, not beside the expenses as in the 32-slot
                // layout.
                modelo[18] = ut.cambDecimal(totalComision);
               
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return modelo;
    }
    
    
    
     /**
      * Reads the saved lines of one settlement header for one dispatch into the same 32-slot
      * layout as buscarVistaFiniquito, so saved and pending rows can fill the same table columns.
      */
     public static List<String[]> buscarFiniquitos(int id,int idFiniquito) {
        List<String[]> listaModelos = new ArrayList<>();
      
         
        String sql = "SELECT  f_id_finiquito, f_modelo, f_anio, f_color, f_chasis, f_chofer,"
                + " f_fecha, f_precio_auto, f_proveedor, f_precio_origen, f_gasto_flete_maritimo, "
                + "f_gasto_garantia, f_gasto_desconsolidada, f_gasto_locales, f_gasto_japon, "
                + "f_pcfinal_iquique, f_pcauto_origen, f_despacho, f_ciguena, f_precio_unico,"
                + " f_grandes_tiendas, f_amparo, f_chaperia_kilometraje, f_costo_total, "
                + "f_diferencia_origen, f_dueno, f_despachoid, f_despachonumero, f_fechallegada, "
                + "f_cantidad, f_usuario, f_maquina, f_finiquitocab_id, f_iddetallecompras,f_totalcomisiones  "
                + " FROM finiquito_detalle  WHERE f_despachoid = ? and f_finiquitocab_id =? order by  f_modelo,f_anio ";

        // Connection and statement last only for this call; errors are printed and the list built
        // so far is returned.
        try (Connection conn = Conexion.conectar(); PreparedStatement pst = conn.prepareStatement(sql)) {

            pst.setInt(1, id);
            pst.setInt(2, idFiniquito);

            ResultSet rs = pst.executeQuery();

            while (rs.next()) {                
                // Shares the static counter with the view readers, so numbers continue from
                // wherever the last list read stopped.
                i++;            
                String[] modelo = new String[32];                
                modelo[0] = String.valueOf(i); 
                modelo[1] = rs.getString("f_modelo");
                modelo[2] = rs.getString("f_anio");
                modelo[3] = rs.getString("f_color");                
                modelo[4] = rs.getString("f_chasis");
                modelo[5] = rs.getString("f_chofer");                
                modelo[6] = rs.getString("f_fecha");
                modelo[7] = ut.cambDecimal(rs.getDouble("f_precio_auto"));                
                modelo[8] = rs.getString("f_proveedor");                
                modelo[9] = ut.cambDecimal(rs.getDouble("f_precio_origen"));
                modelo[10] = ut.cambDecimal(rs.getDouble("f_gasto_flete_maritimo"));
                modelo[11] = ut.cambDecimal(rs.getDouble("f_gasto_garantia"));
                modelo[12] = ut.cambDecimal(rs.getDouble("f_gasto_desconsolidada"));
                modelo[13] = ut.cambDecimal(rs.getDouble("f_gasto_locales"));
                modelo[14] = ut.cambDecimal(rs.getDouble("f_gasto_japon"));       
                // The stored total is placed straight into slot 15, where the view readers sum
                // five agent columns.
                modelo[15] = ut.cambDecimal(rs.getDouble("f_totalcomisiones"));
                modelo[16] = ut.cambDecimal(rs.getDouble("f_pcfinal_iquique"));
                modelo[17] = ut.cambDecimal(rs.getDouble("f_pcauto_origen"));
                modelo[18] = ut.cambDecimal(rs.getDouble("f_despacho"));
                modelo[19] = ut.cambDecimal(rs.getDouble("f_ciguena"));                  
                // Slot 20 shows the stored f_precio_unico as saved; the volante rule is not
                // applied to saved lines.
                modelo[20] = ut.cambDecimal(rs.getDouble("f_precio_unico"));
                modelo[21] = ut.cambDecimal(rs.getDouble("f_grandes_tiendas"));                 
                modelo[22] = ut.cambDecimal(rs.getDouble("f_amparo"));
                modelo[23] = ut.cambDecimal(rs.getDouble("f_chaperia_kilometraje"));               
                modelo[24] = ut.cambDecimal(rs.getDouble("f_costo_total"));
                modelo[25] = ut.cambDecimal(rs.getDouble("f_diferencia_origen"));
                modelo[26] = rs.getString("f_dueno");
                modelo[27] = rs.getString("f_despachoid");
                modelo[28] = rs.getString("f_despachonumero");
                modelo[29] = rs.getString("f_fechallegada");
                modelo[30] = rs.getString("f_cantidad");              
                // Read with getInt, so a NULL value shows as "0" here, while the view readers use
                // getString and would give null.
                modelo[31] = String.valueOf(rs.getInt("f_iddetallecompras"));                     
                // Agregamos la fila a la lista                
                listaModelos.add(modelo);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return listaModelos;
    }
    
        
    /**
     * Builds a five-column table model of dispatches with dp_estado 0 linked to settlement id
     * through dp_finiquitoid, ordered numerically by dp_despacho and then dp_id.
     */
    public static DefaultTableModel BuscarDespachoFiniquito(int id) {
        String sql = "SELECT dp_id,dp_fechallegada,dp_nrodespacho,dp_chofer,dp_cantidad FROM despacho WHERE dp_estado = 0 AND dp_finiquitoid=? ORDER BY dp_despacho::integer, dp_id";
        // Header labels line up with the five datos slots in order; changing one means changing
        // the other.
        String[] columnas = {"DESPACHO ID", "FECHA", "DESPACHO NRO", "CHOFER", "CANTIDAD"};
        // Starts with zero rows, so on any failure the caller still gets a model with headers and
        // whatever rows were added.
        DefaultTableModel modelo = new DefaultTableModel(columnas, 0); 
        
       
        try (Connection conn = Conexion.conectar();
                PreparedStatement ps = conn.prepareStatement(sql)) {
              ps.setInt(1, id);
              
              System.out.println("sql "+sql);
            // The inner try closes the ResultSet and catches query and reading errors itself,
            // leaving the outer handler only connection and prepare failures.
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    String[] datos = new String[5];
                    datos[0] = rs.getString("dp_id");
                    datos[1] = rs.getString("dp_fechallegada");
                    datos[2] = rs.getString("dp_nrodespacho");
                    datos[3] = rs.getString("dp_chofer");
                    datos[4] = rs.getString("dp_cantidad");
                    // Every value is taken with getString, so ids, dates and counts all reach the
                    // table as text.
                    modelo.addRow(datos);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return modelo;
    }

         
     
}
