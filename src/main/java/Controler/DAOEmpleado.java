/*
 * Moves employee data between EmpleadoVO objects and the empleado table: inserts, updates, lookups
 * by emp_nro or emp_numced, filtered lists, a code-keyed map and the highest emp_nro. Many
 * operations come in pairs. One form works through DB, DBHVN or its own Conexion.conectar()
 * connection, catches exceptions and returns false, 0 or null, usually after a JOptionPane
 * message. The other takes the caller's Connection, throws, and leaves closing and committing to
 * the caller. Methods built on DB share its static stmt and resultset, so their calls must not
 * overlap.
 */
package Controler;

import Model.AreaTrabajoVO;
import Model.EmpleadoVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;
import jdbc.DBHVN;

/**
 * Every method is static and either starts its own database access inside the call (DB.conecta,
 * DBHVN.conecta, Conexion.conectar) or uses the Connection passed in. No setup call or call order
 * is needed before using any of them, apart from not interleaving the DB-based ones.
 */
public class DAOEmpleado {
    /**
     * One instance shared by all methods. The mappers pass each emp_turn column through its trim
     * before storing it, and lis_empSQL does the same with the areas column.
     */
    private static utLib ut = new utLib();

    /**
     * Inserts one employee through the DB helper and returns true once executeUpdate returns. Any
     * exception is shown in a dialog, printed, and turned into false. It writes 54 columns and
     * leaves emp_formapago, emp_ips and the area links untouched; alta(Connection, EmpleadoVO)
     * covers those. The code from getCodigo() is inserted as given, so the caller must choose it;
     * ultimoCod() reports the current highest code.
     */
    public static boolean alta(EmpleadoVO empleado) {
        try {
            DB.conecta();
            // The column list and the placeholder list must match in order and count, here 54. The
            // ? rows are grouped 9,5,5,4,5,9,9,8 while the column rows are grouped
            // 9,4,5,4,5,9,9,8,1, so only the totals and order correspond. Adding a column means
            // adding one ? and one setter with the next index.
            String alta = " insert into empleado(emp_nro, emp_nombre, emp_apelli, emp_modalidad, emp_fechaingre, emp_usistema, emp_tele1, emp_tele2, emp_tele3, " +
                    "emp_domicilio, emp_nrodomi, emp_dominum, emp_edad, " +
                    "emp_sexo, emp_estcivil, emp_profesion, emp_sena, emp_estempleado, " +
                    "emp_sueldo, emp_horaxdia, emp_horaextra, emp_fercosto, " +
                    "emp_comitipo, emp_prectipo, emp_ventacont, emp_ventacred, emp_cobrador, " +
                    "emp_observacion, emp_moneda, emp_borrado, emp_comivcont, emp_comivcred, emp_numced, emp_ruc, emp_cargo, emp_fechanaci," +
                    " emp_comivpracont, emp_comivpracred, emp_comivfijocont, emp_comivfijocred, emp_tiptrabajo,emp_tipsalario,emp_sueldoxdia,emp_comisionista,emp_porcxutilidad," +
                    "emp_turn1,emp_turn2,emp_turn3,emp_turn4,emp_turn5,emp_turn6,emp_turn7,emp_turn8" +
                    ", emp_empresa)" +
                    "values(?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?," +
                    "?,?,?,?,?," +
                    "?,?,?,?," +
                    "?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?)";
            // The statement is prepared first and its parameters are bound afterwards on DB.stmt,
            // so every setX call has to come after executeSqlPs.
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, empleado.getCodigo());
            DB.stmt.setString(2, empleado.getNombre());
            DB.stmt.setString(3, empleado.getApellido());
            DB.stmt.setInt(4, empleado.getModalidad());
            DB.stmt.setString(5, empleado.getFechaingreso());
            DB.stmt.setInt(6, empleado.getUsuasistema());
            DB.stmt.setString(7, empleado.getTelef1());
            DB.stmt.setString(8, empleado.getTelef2());
            DB.stmt.setString(9, empleado.getTelef3());
            DB.stmt.setString(10, empleado.getDoimicilio());
            DB.stmt.setString(11, empleado.getNroDom());
            DB.stmt.setString(12, empleado.getDomicinum());
            DB.stmt.setInt(13, empleado.getEdad());
            DB.stmt.setInt(14, empleado.getSexo());
            DB.stmt.setInt(15, empleado.getEstcivil());
            DB.stmt.setString(16, empleado.getProfesion());
            DB.stmt.setString(17, empleado.getContrasena());
            DB.stmt.setInt(18, empleado.getEstempleado());
            DB.stmt.setDouble(19, empleado.getSueldo());
            DB.stmt.setDouble(20, empleado.getHoraxdia());
            DB.stmt.setDouble(21, empleado.getHoraextra());
            DB.stmt.setDouble(22, empleado.getFeriadocosto());
            DB.stmt.setInt(23, empleado.getComisiontipo());
            DB.stmt.setInt(24, empleado.getPreciotipo());
            DB.stmt.setInt(25, empleado.getVentacontado());
            DB.stmt.setInt(26, empleado.getVentacredito());
            DB.stmt.setInt(27, empleado.getCobrador());
            DB.stmt.setString(28, empleado.getObservacion());
            DB.stmt.setInt(29, empleado.getMoneda());
            // Parameter 30 is emp_borrado and is fixed at 0. A new row is therefore visible to the
            // emp_borrado=0 list queries, whatever getBorrado() holds.
            DB.stmt.setInt(30, 0);
            DB.stmt.setDouble(31, empleado.getComivcontado());
            DB.stmt.setDouble(32, empleado.getComivcredito());
            DB.stmt.setString(33, empleado.getNumced());
            DB.stmt.setString(34, empleado.getRuc());
            DB.stmt.setString(35, empleado.getCargo());
            DB.stmt.setString(36, empleado.getFehcanaci());
            DB.stmt.setDouble(37, empleado.getEmp_comivpracont());
            DB.stmt.setDouble(38, empleado.getEmp_comivpracred());
            DB.stmt.setDouble(39, empleado.getEmp_comivfijocont());
            DB.stmt.setDouble(40, empleado.getEmp_comivfijocred());
            DB.stmt.setInt(41, empleado.getEmp_tiptrabajo());
            DB.stmt.setInt(42, empleado.getEmp_tipsalario());
            DB.stmt.setDouble(43, empleado.getEmp_sueldoxdia());
            DB.stmt.setInt(44, empleado.getEmp_comisionista());
            DB.stmt.setDouble(45, empleado.getEmp_porcxutilidad());
            DB.stmt.setString(46, empleado.getEmp_turn1());
            DB.stmt.setString(47, empleado.getEmp_turn2());
            DB.stmt.setString(48, empleado.getEmp_turn3());
            DB.stmt.setString(49, empleado.getEmp_turn4());
            DB.stmt.setString(50, empleado.getEmp_turn5());
            DB.stmt.setString(51, empleado.getEmp_turn6());
            DB.stmt.setString(52, empleado.getEmp_turn7());
            DB.stmt.setString(53, empleado.getEmp_turn8());
            // emp_empresa is position 54 here. altaONLINE has no such column and binds 53 values.
            // altaPARAMIGRAR uses position 54 for tipodeoperacion instead.
            DB.stmt.setInt(54, empleado.getEmp_empresa());

            // The affected-row count is not checked: getting past this call is what counts as
            // success.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            // Any SQLException from preparing, binding or executing, and any runtime exception
            // thrown by a getter, ends here. It is shown to the user and printed to standard
            // error, and the caller only sees false.
            JOptionPane.showMessageDialog(null, "Error al grabar empleado!!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            // DB.desconecta() runs on every exit from the try, including after return true, by
            // which point the return value is already fixed.
            DB.desconecta();
        }
    }

    /**
     * Inserts the employee with all 56 columns, including emp_formapago and emp_ips, then rewrites
     * its area_trabajo_empleado links, all on the caller's connection. Nothing is caught or
     * committed here. If the connection is in auto-commit mode, each statement commits on its own,
     * so an exception part-way leaves the employee row with only some of its links. A caller that
     * disables auto-commit can roll the whole save back.
     */
    public static void alta(Connection con, EmpleadoVO empleado) throws Exception {
        // There are 56 columns and 56 placeholders: the 54 of alta(EmpleadoVO) plus emp_formapago
        // and emp_ips at positions 55 and 56. The last placeholder row holds the single 56th ?.
        String sql = " insert into empleado(emp_nro, emp_nombre, emp_apelli, emp_modalidad, emp_fechaingre, emp_usistema, emp_tele1, emp_tele2, emp_tele3, " +
                "emp_domicilio, emp_nrodomi, emp_dominum, emp_edad, " +
                "emp_sexo, emp_estcivil, emp_profesion, emp_sena, emp_estempleado, " +
                "emp_sueldo, emp_horaxdia, emp_horaextra, emp_fercosto, " +
                "emp_comitipo, emp_prectipo, emp_ventacont, emp_ventacred, emp_cobrador, " +
                "emp_observacion, emp_moneda, emp_borrado, emp_comivcont, emp_comivcred, emp_numced, emp_ruc, emp_cargo, emp_fechanaci," +
                " emp_comivpracont, emp_comivpracred, emp_comivfijocont, emp_comivfijocred, emp_tiptrabajo,emp_tipsalario,emp_sueldoxdia,emp_comisionista,emp_porcxutilidad," +
                "emp_turn1,emp_turn2,emp_turn3,emp_turn4,emp_turn5,emp_turn6,emp_turn7,emp_turn8" +
                ", emp_empresa,emp_formapago,emp_ips)" +
                "values(?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?," +
                "?,?,?,?,?," +
                "?,?,?,?," +
                "?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?," +
                "?)";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, empleado.getCodigo());
        ps.setString(2, empleado.getNombre());
        ps.setString(3, empleado.getApellido());
        ps.setInt(4, empleado.getModalidad());
        ps.setString(5, empleado.getFechaingreso());
        ps.setInt(6, empleado.getUsuasistema());
        ps.setString(7, empleado.getTelef1());
        ps.setString(8, empleado.getTelef2());
        ps.setString(9, empleado.getTelef3());
        ps.setString(10, empleado.getDoimicilio());
        ps.setString(11, empleado.getNroDom());
        ps.setString(12, empleado.getDomicinum());
        ps.setInt(13, empleado.getEdad());
        ps.setInt(14, empleado.getSexo());
        ps.setInt(15, empleado.getEstcivil());
        ps.setString(16, empleado.getProfesion());
        ps.setString(17, empleado.getContrasena());
        ps.setInt(18, empleado.getEstempleado());
        ps.setDouble(19, empleado.getSueldo());
        ps.setDouble(20, empleado.getHoraxdia());
        ps.setDouble(21, empleado.getHoraextra());
        ps.setDouble(22, empleado.getFeriadocosto());
        ps.setInt(23, empleado.getComisiontipo());
        ps.setInt(24, empleado.getPreciotipo());
        ps.setInt(25, empleado.getVentacontado());
        ps.setInt(26, empleado.getVentacredito());
        ps.setInt(27, empleado.getCobrador());
        ps.setString(28, empleado.getObservacion());
        ps.setInt(29, empleado.getMoneda());
        // emp_borrado is fixed at 0 here too, independent of the VO.
        ps.setInt(30, 0);
        ps.setDouble(31, empleado.getComivcontado());
        ps.setDouble(32, empleado.getComivcredito());
        ps.setString(33, empleado.getNumced());
        ps.setString(34, empleado.getRuc());
        ps.setString(35, empleado.getCargo());
        ps.setString(36, empleado.getFehcanaci());
        ps.setDouble(37, empleado.getEmp_comivpracont());
        ps.setDouble(38, empleado.getEmp_comivpracred());
        ps.setDouble(39, empleado.getEmp_comivfijocont());
        ps.setDouble(40, empleado.getEmp_comivfijocred());
        ps.setInt(41, empleado.getEmp_tiptrabajo());
        ps.setInt(42, empleado.getEmp_tipsalario());
        ps.setDouble(43, empleado.getEmp_sueldoxdia());
        ps.setInt(44, empleado.getEmp_comisionista());
        ps.setDouble(45, empleado.getEmp_porcxutilidad());
        ps.setString(46, empleado.getEmp_turn1());
        ps.setString(47, empleado.getEmp_turn2());
        ps.setString(48, empleado.getEmp_turn3());
        ps.setString(49, empleado.getEmp_turn4());
        ps.setString(50, empleado.getEmp_turn5());
        ps.setString(51, empleado.getEmp_turn6());
        ps.setString(52, empleado.getEmp_turn7());
        ps.setString(53, empleado.getEmp_turn8());
        // Positions 54 to 56 must stay in the same order as the last three columns of the list:
        // emp_empresa, emp_formapago, emp_ips.
        ps.setInt(54, empleado.getEmp_empresa());
        ps.setInt(55, empleado.getEmp_formapago());
        ps.setInt(56, empleado.getEmp_ips());

        // The employee row is written before any link statement runs. An exception here therefore
        // leaves the existing links of that code untouched.
        ps.executeUpdate();

        // ps is reused for the delete and for each link insert, so each statement is closed before
        // the variable is reassigned.
        ps.close();

        // Removes every link of this employee before inserting the current list, so afterwards the
        // table holds one row per list entry. For a new code, this also clears any links already
        // stored under that number.
        sql = "delete from  area_trabajo_empleado where ate_empleado=?";
        ps = con.prepareStatement(sql);
        ps.setInt(1, empleado.getCodigo());
        ps.executeUpdate();
        ps.close();

        // getListaAreasTrabajos() must not return null, or the for-each throws
        // NullPointerException after the employee row is already inserted. For employee 12, a list
        // holding areas 3 and 7 inserts (3, 12) and then (7, 12). An empty list leaves the
        // employee with no links, and a repeated area yields a repeated insert.
        for (AreaTrabajoVO o : empleado.getListaAreasTrabajos()) {
            sql = "INSERT INTO area_trabajo_empleado(\n" +
                    "ate_area_trabajo,\n" +
                    " ate_empleado\n" +
                    ")\n" +
                    "VALUES (?, ?);";
            ps = con.prepareStatement(sql);
            // Only the code of each AreaTrabajoVO is stored; its description is not written
            // anywhere by this method.
            ps.setInt(1, o.getCodigo());
            ps.setInt(2, empleado.getCodigo());
            ps.executeUpdate();
            ps.close();
        }

    }

    /**
     * Returns the highest emp_nro in empleado, soft-deleted rows included, or 0. An aggregate
     * without GROUP BY yields exactly one row, so the loop runs once. On an empty table max() is
     * SQL NULL, which getInt turns into 0. An exception also yields 0 after a dialog, so 0 alone
     * does not tell an empty table from a failure. Example: stored codes 1, 2 and 5 give 5.
     */
    public static int ultimoCod() {
        try {
            DB.conecta();
            int ultimo = 0;
            String query = "select max(emp_nro) as codigo from empleado";
            DB.executeSQLQuery(query);
            // The value is read from the shared DB.resultset filled by executeSQLQuery. No other
            // DB-based call may run between these two steps.
            while (DB.resultset.next()) {
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs the same query on the caller's connection, but exceptions propagate instead of becoming
     * 0. Here 0 means an empty table, or a stored maximum that is itself 0.
     */
    public static int ultimoCod(Connection con) throws Exception {
        int ultimo = 0;
        String query = "select max(emp_nro) as codigo from empleado";
        PreparedStatement ps = con.prepareStatement(query);
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            ultimo = rs.getInt("codigo");
        }
        // The result set and statement are closed on the normal path; the connection stays open
        // for the caller.
        rs.close();
        ps.close();
        return ultimo;
    }

    /**
     * Returns each employee whose emp_borrado is 0, ordered by emp_nro, mapping all columns except
     * emp_formapago and emp_ips into a new EmpleadoVO per row. The area list is not loaded. Any
     * exception ends the whole call with a dialog and null, never a partial list. An empty list
     * therefore means no undeleted employees, while null means failure.
     */
    public static List<EmpleadoVO> listaEmpl() {
        // try-with-resources closes this connection on every exit, including the exception path.
        try (Connection con = Conexion.conectar()) {
            List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
            // The filter and order are the same as in listaEmpl(Connection). Changing one usually
            // means changing both.
            String listar = "select * from empleado " +
                    "where emp_borrado=0 " +
                    "order by emp_nro";
            PreparedStatement ps = con.prepareStatement(listar);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                EmpleadoVO emple = new EmpleadoVO();
                emple.setCodigo(rs.getInt("emp_nro"));
                // Columns read with .trim() must hold non-null text. A NULL makes getString return
                // null and the trim throws NullPointerException, which aborts the listing and
                // returns null.
                emple.setNombre(rs.getString("emp_nombre").trim());
                emple.setApellido(rs.getString("emp_apelli").trim());
                emple.setModalidad(rs.getInt("emp_modalidad"));
                emple.setFechaingreso(rs.getString("emp_fechaingre").trim());
                emple.setFehcanaci(rs.getString("emp_fechanaci").trim());
                emple.setUsuasistema(rs.getInt("emp_usistema"));
                emple.setTelef1(rs.getString("emp_tele1").trim());
                emple.setTelef2(rs.getString("emp_tele2").trim());
                emple.setTelef3(rs.getString("emp_tele3").trim());
                emple.setDoimicilio(rs.getString("emp_domicilio").trim());
                emple.setNroDom(rs.getString("emp_nrodomi").trim());
                emple.setDomicinum(rs.getString("emp_dominum").trim());
                emple.setEdad(rs.getInt("emp_edad"));
                emple.setSexo(rs.getInt("emp_sexo"));
                emple.setEstcivil(rs.getInt("emp_estcivil"));
                emple.setProfesion(rs.getString("emp_profesion").trim());
                emple.setContrasena(rs.getString("emp_sena").trim());
                emple.setEstempleado(rs.getInt("emp_estempleado"));
                emple.setSueldo(rs.getDouble("emp_sueldo"));
                emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
                emple.setHoraextra(rs.getDouble("emp_horaextra"));
                emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
                emple.setComisiontipo(rs.getInt("emp_comitipo"));
                emple.setPreciotipo(rs.getInt("emp_prectipo"));
                emple.setVentacontado(rs.getInt("emp_ventacont"));
                emple.setVentacredito(rs.getInt("emp_ventacred"));
                emple.setCobrador(rs.getInt("emp_cobrador"));
                emple.setObservacion(rs.getString("emp_observacion").trim());
                emple.setMoneda(rs.getInt("emp_moneda"));
                emple.setBorrado(rs.getInt("emp_borrado"));
                emple.setEmp_empresa(rs.getInt("emp_empresa"));
                emple.setComivcontado(rs.getDouble("emp_comivcont"));
                emple.setComivcredito(rs.getDouble("emp_comivcred"));
                emple.setNumced(rs.getString("emp_numced").trim());
                emple.setRuc(rs.getString("emp_ruc").trim());
                emple.setCargo(rs.getString("emp_cargo").trim());
                emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
                emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
                emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
                emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
                emple.setEmp_tiptrabajo(rs.getInt("emp_tiptrabajo"));
                emple.setEmp_tipsalario(rs.getInt("emp_tipsalario"));
                emple.setEmp_sueldoxdia(rs.getDouble("emp_sueldoxdia"));
                // From here on, each column sits in its own try with an empty catch. A failure
                // reading one of them, such as a missing column, is dropped: that field keeps what
                // the new EmpleadoVO already held, and the rest of the row still loads.
                try {
                    emple.setEmp_porcxutilidad(rs.getDouble("emp_porcxutilidad"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_comisionista(rs.getInt("emp_comisionista"));
                } catch (Exception e) {
                }
                // The eight emp_turn values go through ut.trim rather than String.trim. Any
                // exception from it is swallowed by the same empty catch.
                try {
                    emple.setEmp_turn1(ut.trim(rs.getString("emp_turn1")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn2(ut.trim(rs.getString("emp_turn2")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn3(ut.trim(rs.getString("emp_turn3")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn4(ut.trim(rs.getString("emp_turn4")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn5(ut.trim(rs.getString("emp_turn5")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn6(ut.trim(rs.getString("emp_turn6")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn7(ut.trim(rs.getString("emp_turn7")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn8(ut.trim(rs.getString("emp_turn8")));
                } catch (Exception e) {
                }
                // Rows are appended in the emp_nro order the query returns.
                lista.add(emple);
            }
            // The connection is closed here and again by try-with-resources on exit; JDBC defines
            // close() on an already closed Connection as having no effect.
            con.close();
            rs.close();
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Caller-connection version of listaEmpl with the same filter, order and mapping, but without
     * the per-column try blocks. A failure reading any column, the emp_turn ones and
     * emp_porcxutilidad included, propagates and no list is returned. emp_formapago, emp_ips and
     * the area list stay unset, as in listaEmpl.
     */
    public static List<EmpleadoVO> listaEmpl(Connection con) throws Exception {

        List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
        String listar = "select * from empleado " +
                "where emp_borrado=0 " +
                "order by emp_nro";
        PreparedStatement ps = con.prepareStatement(listar);
        ResultSet rs = ps.executeQuery();
        // A fresh EmpleadoVO per row keeps values from leaking between rows; the list ends up with
        // one entry per undeleted employee.
        while (rs.next()) {
            EmpleadoVO emple = new EmpleadoVO();
            emple.setCodigo(rs.getInt("emp_nro"));
            emple.setNombre(rs.getString("emp_nombre").trim());
            emple.setApellido(rs.getString("emp_apelli").trim());
            emple.setModalidad(rs.getInt("emp_modalidad"));
            emple.setFechaingreso(rs.getString("emp_fechaingre").trim());
            emple.setFehcanaci(rs.getString("emp_fechanaci").trim());
            emple.setUsuasistema(rs.getInt("emp_usistema"));
            emple.setTelef1(rs.getString("emp_tele1").trim());
            emple.setTelef2(rs.getString("emp_tele2").trim());
            emple.setTelef3(rs.getString("emp_tele3").trim());
            emple.setDoimicilio(rs.getString("emp_domicilio").trim());
            emple.setNroDom(rs.getString("emp_nrodomi").trim());
            emple.setDomicinum(rs.getString("emp_dominum").trim());
            emple.setEdad(rs.getInt("emp_edad"));
            emple.setSexo(rs.getInt("emp_sexo"));
            emple.setEstcivil(rs.getInt("emp_estcivil"));
            emple.setProfesion(rs.getString("emp_profesion").trim());
            emple.setContrasena(rs.getString("emp_sena").trim());
            emple.setEstempleado(rs.getInt("emp_estempleado"));
            emple.setSueldo(rs.getDouble("emp_sueldo"));
            emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
            emple.setHoraextra(rs.getDouble("emp_horaextra"));
            emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
            emple.setComisiontipo(rs.getInt("emp_comitipo"));
            emple.setPreciotipo(rs.getInt("emp_prectipo"));
            emple.setVentacontado(rs.getInt("emp_ventacont"));
            emple.setVentacredito(rs.getInt("emp_ventacred"));
            emple.setCobrador(rs.getInt("emp_cobrador"));
            emple.setObservacion(rs.getString("emp_observacion").trim());
            emple.setMoneda(rs.getInt("emp_moneda"));
            emple.setBorrado(rs.getInt("emp_borrado"));
            emple.setEmp_empresa(rs.getInt("emp_empresa"));
            emple.setComivcontado(rs.getDouble("emp_comivcont"));
            emple.setComivcredito(rs.getDouble("emp_comivcred"));
            emple.setNumced(rs.getString("emp_numced").trim());
            emple.setRuc(rs.getString("emp_ruc").trim());
            emple.setCargo(rs.getString("emp_cargo").trim());
            emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
            emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
            emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
            emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
            emple.setEmp_tiptrabajo(rs.getInt("emp_tiptrabajo"));
            emple.setEmp_tipsalario(rs.getInt("emp_tipsalario"));
            emple.setEmp_sueldoxdia(rs.getDouble("emp_sueldoxdia"));
            // These columns are read unguarded here, whereas the self-connecting overload
            // tolerates failures on them.
            emple.setEmp_porcxutilidad(rs.getDouble("emp_porcxutilidad"));
            emple.setEmp_comisionista(rs.getInt("emp_comisionista"));
            emple.setEmp_turn1(ut.trim(rs.getString("emp_turn1")));
            emple.setEmp_turn2(ut.trim(rs.getString("emp_turn2")));
            emple.setEmp_turn3(ut.trim(rs.getString("emp_turn3")));
            emple.setEmp_turn4(ut.trim(rs.getString("emp_turn4")));
            emple.setEmp_turn5(ut.trim(rs.getString("emp_turn5")));
            emple.setEmp_turn6(ut.trim(rs.getString("emp_turn6")));
            emple.setEmp_turn7(ut.trim(rs.getString("emp_turn7")));
            emple.setEmp_turn8(ut.trim(rs.getString("emp_turn8")));
            lista.add(emple);
        }
        // Only the result set and statement are closed; the Connection remains the caller's to
        // close.
        rs.close();
        ps.close();
        return lista;
    }

    /**
     * Lists undeleted employees whose emp_cargo contains the argument as a substring, ignoring
     * case. Results are sorted by name. The mapping matches listaEmpl, including the guarded
     * optional columns, and a failure gives a dialog and null.
     */
    public static List<EmpleadoVO> listaEmplXCargo(String cargo) {
        try (Connection con = Conexion.conectar()) {
            List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
            // upper and trim apply to both the stored cargo and the pattern. The pattern arrives
            // as %cargo%, so the SQL trim sees '%' at each end and strips nothing; spaces the
            // caller passes stay inside the pattern. The sort key joins trimmed, uppercased nombre
            // and apellido with one space, so nombre 'b ' and apellido 'a' sort as 'B A'.
            String listar = "select * \n" +
                    "from empleado\n" +
                    "where emp_borrado=0 and upper(trim(emp_cargo)) like upper(trim(?)) " +
                    "order by (upper(trim(emp_nombre))||' '||upper(trim(emp_apelli))) asc";
            PreparedStatement ps = con.prepareStatement(listar);
            // The % wildcards are added here and the result is bound as a parameter. Example:
            // 'vend' becomes '%vend%', then '%VEND%' after upper, which matches a stored
            // 'Vendedor'. A null argument becomes the text '%null%' by string concatenation. An
            // empty one becomes '%%', which matches every non-null emp_cargo.
            ps.setString(1, "%" + cargo + "%");
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                EmpleadoVO emple = new EmpleadoVO();
                emple.setCodigo(rs.getInt("emp_nro"));
                // The same non-null rule for trimmed text applies as in listaEmpl: a NULL in any
                // of these columns ends the call with null.
                emple.setNombre(rs.getString("emp_nombre").trim());
                emple.setApellido(rs.getString("emp_apelli").trim());
                emple.setModalidad(rs.getInt("emp_modalidad"));
                emple.setFechaingreso(rs.getString("emp_fechaingre").trim());
                emple.setFehcanaci(rs.getString("emp_fechanaci").trim());
                emple.setUsuasistema(rs.getInt("emp_usistema"));
                emple.setTelef1(rs.getString("emp_tele1").trim());
                emple.setTelef2(rs.getString("emp_tele2").trim());
                emple.setTelef3(rs.getString("emp_tele3").trim());
                emple.setDoimicilio(rs.getString("emp_domicilio").trim());
                emple.setNroDom(rs.getString("emp_nrodomi").trim());
                emple.setDomicinum(rs.getString("emp_dominum").trim());
                emple.setEdad(rs.getInt("emp_edad"));
                emple.setSexo(rs.getInt("emp_sexo"));
                emple.setEstcivil(rs.getInt("emp_estcivil"));
                emple.setProfesion(rs.getString("emp_profesion").trim());
                emple.setContrasena(rs.getString("emp_sena").trim());
                emple.setEstempleado(rs.getInt("emp_estempleado"));
                emple.setSueldo(rs.getDouble("emp_sueldo"));
                emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
                emple.setHoraextra(rs.getDouble("emp_horaextra"));
                emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
                emple.setComisiontipo(rs.getInt("emp_comitipo"));
                emple.setPreciotipo(rs.getInt("emp_prectipo"));
                emple.setVentacontado(rs.getInt("emp_ventacont"));
                emple.setVentacredito(rs.getInt("emp_ventacred"));
                emple.setCobrador(rs.getInt("emp_cobrador"));
                emple.setObservacion(rs.getString("emp_observacion").trim());
                emple.setMoneda(rs.getInt("emp_moneda"));
                emple.setBorrado(rs.getInt("emp_borrado"));
                emple.setEmp_empresa(rs.getInt("emp_empresa"));
                emple.setComivcontado(rs.getDouble("emp_comivcont"));
                emple.setComivcredito(rs.getDouble("emp_comivcred"));
                emple.setNumced(rs.getString("emp_numced").trim());
                emple.setRuc(rs.getString("emp_ruc").trim());
                emple.setCargo(rs.getString("emp_cargo").trim());
                emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
                emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
                emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
                emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
                emple.setEmp_tiptrabajo(rs.getInt("emp_tiptrabajo"));
                emple.setEmp_tipsalario(rs.getInt("emp_tipsalario"));
                emple.setEmp_sueldoxdia(rs.getDouble("emp_sueldoxdia"));
                // The guarded block starts at emp_porcxutilidad, as in listaEmpl, so
                // emp_tiptrabajo through emp_sueldoxdia must be readable.
                try {
                    emple.setEmp_porcxutilidad(rs.getDouble("emp_porcxutilidad"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_comisionista(rs.getInt("emp_comisionista"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn1(ut.trim(rs.getString("emp_turn1")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn2(ut.trim(rs.getString("emp_turn2")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn3(ut.trim(rs.getString("emp_turn3")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn4(ut.trim(rs.getString("emp_turn4")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn5(ut.trim(rs.getString("emp_turn5")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn6(ut.trim(rs.getString("emp_turn6")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn7(ut.trim(rs.getString("emp_turn7")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn8(ut.trim(rs.getString("emp_turn8")));
                } catch (Exception e) {
                }

                lista.add(emple);
            }
            con.close();
            rs.close();
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads one employee by emp_nro through its own connection, including emp_formapago and
     * emp_ips but not the area list. A code with no row still returns a non-null EmpleadoVO that
     * the loop never filled, so callers must inspect its fields. null means an exception, which
     * has already been shown in a dialog.
     */
    public static EmpleadoVO buscaEmpl(int empleado) {
        try (Connection conn = Conexion.conectar()) {
            EmpleadoVO emple = new EmpleadoVO();
            // The int is concatenated into the SQL text, so there is no parameter to bind. An int
            // renders only as digits with an optional minus sign.
            String listar = "select * from empleado where emp_nro=" + empleado;
            PreparedStatement ps = conn.prepareStatement(listar);
            ResultSet rs = ps.executeQuery();
            // If several rows shared the code, each would overwrite the same object and the last
            // one read would win.
            while (rs.next()) {
                emple.setCodigo(rs.getInt("emp_nro"));
                emple.setNombre(rs.getString("emp_nombre").trim());
                emple.setApellido(rs.getString("emp_apelli").trim());
                emple.setModalidad(rs.getInt("emp_modalidad"));
                emple.setFechaingreso(rs.getString("emp_fechaingre").trim());
                emple.setFehcanaci(rs.getString("emp_fechanaci").trim());
                emple.setUsuasistema(rs.getInt("emp_usistema"));
                emple.setTelef1(rs.getString("emp_tele1").trim());
                emple.setTelef2(rs.getString("emp_tele2").trim());
                emple.setTelef3(rs.getString("emp_tele3").trim());
                emple.setDoimicilio(rs.getString("emp_domicilio").trim());
                emple.setNroDom(rs.getString("emp_nrodomi").trim());
                emple.setDomicinum(rs.getString("emp_dominum").trim());
                emple.setEdad(rs.getInt("emp_edad"));
                emple.setSexo(rs.getInt("emp_sexo"));
                emple.setEstcivil(rs.getInt("emp_estcivil"));
                emple.setProfesion(rs.getString("emp_profesion").trim());
                emple.setContrasena(rs.getString("emp_sena").trim());
                emple.setEstempleado(rs.getInt("emp_estempleado"));
                emple.setSueldo(rs.getDouble("emp_sueldo"));
                emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
                emple.setHoraextra(rs.getDouble("emp_horaextra"));
                emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
                emple.setComisiontipo(rs.getInt("emp_comitipo"));
                emple.setPreciotipo(rs.getInt("emp_prectipo"));
                emple.setVentacontado(rs.getInt("emp_ventacont"));
                emple.setVentacredito(rs.getInt("emp_ventacred"));
                emple.setCobrador(rs.getInt("emp_cobrador"));
                emple.setObservacion(rs.getString("emp_observacion").trim());
                emple.setMoneda(rs.getInt("emp_moneda"));
                emple.setBorrado(rs.getInt("emp_borrado"));
                emple.setComivcontado(rs.getDouble("emp_comivcont"));
                emple.setComivcredito(rs.getDouble("emp_comivcred"));
                emple.setNumced(rs.getString("emp_numced").trim());
                emple.setRuc(rs.getString("emp_ruc").trim());
                emple.setCargo(rs.getString("emp_cargo").trim());
                emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
                emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
                emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
                emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
                emple.setEmp_tiptrabajo(rs.getInt("emp_tiptrabajo"));
                emple.setEmp_tipsalario(rs.getInt("emp_tipsalario"));
                emple.setEmp_sueldoxdia(rs.getDouble("emp_sueldoxdia"));
                emple.setEmp_empresa(rs.getInt("emp_empresa"));
                // These two are read without a guard: a failure on emp_formapago or emp_ips aborts
                // the lookup with null, unlike the optional columns that follow.
                emple.setEmp_formapago(rs.getInt("emp_formapago"));
                emple.setEmp_ips(rs.getInt("emp_ips"));

                // From emp_porcxutilidad on, failures are swallowed per column and the remaining
                // fields still load.
                try {
                    emple.setEmp_porcxutilidad(rs.getDouble("emp_porcxutilidad"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_comisionista(rs.getInt("emp_comisionista"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn1(ut.trim(rs.getString("emp_turn1")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn2(ut.trim(rs.getString("emp_turn2")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn3(ut.trim(rs.getString("emp_turn3")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn4(ut.trim(rs.getString("emp_turn4")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn5(ut.trim(rs.getString("emp_turn5")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn6(ut.trim(rs.getString("emp_turn6")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn7(ut.trim(rs.getString("emp_turn7")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn8(ut.trim(rs.getString("emp_turn8")));
                } catch (Exception e) {
                }
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return emple;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Caller-connection lookup by emp_nro that also fills emp_formapago, emp_ips and the list of
     * work areas. Exceptions propagate. A code with no row yields a non-null EmpleadoVO untouched
     * by the first loop, plus whatever the area query finds for the code that object reports.
     */
    public static EmpleadoVO buscaEmpl(Connection con, int empleado) throws Exception {
        EmpleadoVO emple = new EmpleadoVO();
        String sql = "select * from empleado where emp_nro=" + empleado;
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        // Unguarded reads run up to emp_ips; a failure in any of them propagates to the caller
        // before the areas are loaded.
        while (rs.next()) {
            emple.setCodigo(rs.getInt("emp_nro"));
            emple.setNombre(rs.getString("emp_nombre").trim());
            emple.setApellido(rs.getString("emp_apelli").trim());
            emple.setModalidad(rs.getInt("emp_modalidad"));
            emple.setFechaingreso(rs.getString("emp_fechaingre").trim());
            emple.setFehcanaci(rs.getString("emp_fechanaci").trim());
            emple.setUsuasistema(rs.getInt("emp_usistema"));
            emple.setTelef1(rs.getString("emp_tele1").trim());
            emple.setTelef2(rs.getString("emp_tele2").trim());
            emple.setTelef3(rs.getString("emp_tele3").trim());
            emple.setDoimicilio(rs.getString("emp_domicilio").trim());
            emple.setNroDom(rs.getString("emp_nrodomi").trim());
            emple.setDomicinum(rs.getString("emp_dominum").trim());
            emple.setEdad(rs.getInt("emp_edad"));
            emple.setSexo(rs.getInt("emp_sexo"));
            emple.setEstcivil(rs.getInt("emp_estcivil"));
            emple.setProfesion(rs.getString("emp_profesion").trim());
            emple.setContrasena(rs.getString("emp_sena").trim());
            emple.setEstempleado(rs.getInt("emp_estempleado"));
            emple.setSueldo(rs.getDouble("emp_sueldo"));
            emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
            emple.setHoraextra(rs.getDouble("emp_horaextra"));
            emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
            emple.setComisiontipo(rs.getInt("emp_comitipo"));
            emple.setPreciotipo(rs.getInt("emp_prectipo"));
            emple.setVentacontado(rs.getInt("emp_ventacont"));
            emple.setVentacredito(rs.getInt("emp_ventacred"));
            emple.setCobrador(rs.getInt("emp_cobrador"));
            emple.setObservacion(rs.getString("emp_observacion").trim());
            emple.setMoneda(rs.getInt("emp_moneda"));
            emple.setBorrado(rs.getInt("emp_borrado"));
            emple.setComivcontado(rs.getDouble("emp_comivcont"));
            emple.setComivcredito(rs.getDouble("emp_comivcred"));
            emple.setNumced(rs.getString("emp_numced").trim());
            emple.setRuc(rs.getString("emp_ruc").trim());
            emple.setCargo(rs.getString("emp_cargo").trim());
            emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
            emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
            emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
            emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
            emple.setEmp_tiptrabajo(rs.getInt("emp_tiptrabajo"));
            emple.setEmp_tipsalario(rs.getInt("emp_tipsalario"));
            emple.setEmp_sueldoxdia(rs.getDouble("emp_sueldoxdia"));
            emple.setEmp_formapago(rs.getInt("emp_formapago"));
            emple.setEmp_empresa(rs.getInt("emp_empresa"));
            emple.setEmp_ips(rs.getInt("emp_ips"));

            // These remaining columns tolerate read failures, so a missing one leaves its field as
            // constructed.
            try {
                emple.setEmp_porcxutilidad(rs.getDouble("emp_porcxutilidad"));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_comisionista(rs.getInt("emp_comisionista"));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn1(ut.trim(rs.getString("emp_turn1")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn2(ut.trim(rs.getString("emp_turn2")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn3(ut.trim(rs.getString("emp_turn3")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn4(ut.trim(rs.getString("emp_turn4")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn5(ut.trim(rs.getString("emp_turn5")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn6(ut.trim(rs.getString("emp_turn6")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn7(ut.trim(rs.getString("emp_turn7")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn8(ut.trim(rs.getString("emp_turn8")));
            } catch (Exception e) {
            }
        }
        rs.close();
        ps.close();

        // The area list is replaced with a new empty one before loading. An employee without links
        // therefore ends up with an empty list rather than null, and the adds below go into this
        // list through the getter.
        emple.setListaAreasTrabajos(new ArrayList<AreaTrabajoVO>());

        // The area query is keyed by emple.getCodigo(), the code read back from the row, not by
        // the empleado argument. The left join keeps a link whose area is missing from
        // areas_trabajos; then at_id is NULL, getInt gives 0 and the description is null. Example:
        // links (3, 12) and (7, 12) give two AreaTrabajoVO objects with codes 3 and 7, in no
        // guaranteed order since there is no ORDER BY.
        sql = "SELECT at_id,at_descripcion\n" +
                "  FROM area_trabajo_empleado\n" +
                "  left join areas_trabajos on at_id=ate_area_trabajo\n" +
                "  where ate_empleado=" + emple.getCodigo();
        ps = con.prepareStatement(sql);
        rs = ps.executeQuery();
        while (rs.next()) {
            AreaTrabajoVO areaTrabajo = new AreaTrabajoVO();
            areaTrabajo.setCodigo(rs.getInt("at_id"));
            areaTrabajo.setDescripcion(rs.getString("at_descripcion"));
            emple.getListaAreasTrabajos().add(areaTrabajo);
        }
        rs.close();
        ps.close();


        return emple;
    }

    /**
     * Updates the row matching getCodigo() through the DB helper, rewriting the same 54 columns
     * alta writes, and returns true unless an exception occurs. Unlike the inserts, it copies
     * getBorrado() into emp_borrado, so the same call can soft-delete or restore a row.
     * emp_formapago, emp_ips and the area links are left as they are.
     */
    public static boolean modifica(EmpleadoVO empleado) {
        try {
            DB.conecta();
            // emp_nro is both set (parameter 1) and matched (the literal in the WHERE), and both
            // values come from getCodigo(). This update therefore cannot renumber an employee. The
            // WHERE literal is not a placeholder, so the parameter count stays 54.
            String alta = " update empleado set " +
                    "emp_nro=?, emp_nombre=?, emp_apelli=?, emp_modalidad=?, emp_fechaingre=?, emp_usistema=?, emp_tele1=?, emp_tele2=?, emp_tele3=?, " +
                    "emp_domicilio=?, emp_nrodomi=?, emp_dominum=?, emp_edad=?, " +
                    "emp_sexo=?, emp_estcivil=?, emp_profesion=?, emp_sena=?, emp_estempleado=?, " +
                    "emp_sueldo=?, emp_horaxdia=?, emp_horaextra=?, emp_fercosto=?, " +
                    "emp_comitipo=?, emp_prectipo=?, emp_ventacont=?, emp_ventacred=?, emp_cobrador=?, " +
                    "emp_observacion=?, emp_moneda=?, emp_borrado=?, emp_comivcont=?, emp_comivcred=?, emp_numced=?, emp_ruc=?, emp_cargo=?, emp_fechanaci=?, " +
                    "emp_comivpracont=?, emp_comivpracred=?, emp_comivfijocont=?, emp_comivfijocred=?, " +
                    "emp_tiptrabajo = ?, emp_tipsalario=?, emp_sueldoxdia=?, emp_comisionista=?,emp_porcxutilidad=?," +
                    "emp_turn1=?, emp_turn2=?, emp_turn3=?, emp_turn4=?, emp_turn5=?, emp_turn6=?, emp_turn7=?, emp_turn8=?" +
                    ", emp_empresa = ? " +
                    "where emp_nro=" + empleado.getCodigo();
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, empleado.getCodigo());
            DB.stmt.setString(2, empleado.getNombre());
            DB.stmt.setString(3, empleado.getApellido());
            DB.stmt.setInt(4, empleado.getModalidad());
            DB.stmt.setString(5, empleado.getFechaingreso());
            DB.stmt.setInt(6, empleado.getUsuasistema());
            DB.stmt.setString(7, empleado.getTelef1());
            DB.stmt.setString(8, empleado.getTelef2());
            DB.stmt.setString(9, empleado.getTelef3());
            DB.stmt.setString(10, empleado.getDoimicilio());
            DB.stmt.setString(11, empleado.getNroDom());
            DB.stmt.setString(12, empleado.getDomicinum());
            DB.stmt.setInt(13, empleado.getEdad());
            DB.stmt.setInt(14, empleado.getSexo());
            DB.stmt.setInt(15, empleado.getEstcivil());
            DB.stmt.setString(16, empleado.getProfesion());
            DB.stmt.setString(17, empleado.getContrasena());
            DB.stmt.setInt(18, empleado.getEstempleado());
            DB.stmt.setDouble(19, empleado.getSueldo());
            DB.stmt.setDouble(20, empleado.getHoraxdia());
            DB.stmt.setDouble(21, empleado.getHoraextra());
            DB.stmt.setDouble(22, empleado.getFeriadocosto());
            DB.stmt.setInt(23, empleado.getComisiontipo());
            DB.stmt.setInt(24, empleado.getPreciotipo());
            DB.stmt.setInt(25, empleado.getVentacontado());
            DB.stmt.setInt(26, empleado.getVentacredito());
            DB.stmt.setInt(27, empleado.getCobrador());
            DB.stmt.setString(28, empleado.getObservacion());
            DB.stmt.setInt(29, empleado.getMoneda());
            // Parameter 30 takes getBorrado() here. This is the one bound value that differs from
            // alta, which binds 0.
            DB.stmt.setInt(30, empleado.getBorrado());
            DB.stmt.setDouble(31, empleado.getComivcontado());
            DB.stmt.setDouble(32, empleado.getComivcredito());
            DB.stmt.setString(33, empleado.getNumced());
            DB.stmt.setString(34, empleado.getRuc());
            DB.stmt.setString(35, empleado.getCargo());
            DB.stmt.setString(36, empleado.getFehcanaci());
            DB.stmt.setDouble(37, empleado.getEmp_comivpracont());
            DB.stmt.setDouble(38, empleado.getEmp_comivpracred());
            DB.stmt.setDouble(39, empleado.getEmp_comivfijocont());
            DB.stmt.setDouble(40, empleado.getEmp_comivfijocred());
            DB.stmt.setInt(41, empleado.getEmp_tiptrabajo());
            DB.stmt.setInt(42, empleado.getEmp_tipsalario());
            DB.stmt.setDouble(43, empleado.getEmp_sueldoxdia());
            DB.stmt.setInt(44, empleado.getEmp_comisionista());
            DB.stmt.setDouble(45, empleado.getEmp_porcxutilidad());
            DB.stmt.setString(46, empleado.getEmp_turn1());
            DB.stmt.setString(47, empleado.getEmp_turn2());
            DB.stmt.setString(48, empleado.getEmp_turn3());
            DB.stmt.setString(49, empleado.getEmp_turn4());
            DB.stmt.setString(50, empleado.getEmp_turn5());
            DB.stmt.setString(51, empleado.getEmp_turn6());
            DB.stmt.setString(52, empleado.getEmp_turn7());
            DB.stmt.setString(53, empleado.getEmp_turn8());
            DB.stmt.setInt(54, empleado.getEmp_empresa());

            // A code that matches no row updates nothing and still returns true, because the
            // update count is not checked.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar empleado!!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Caller-connection update of all 56 columns, followed by the same delete-and-reinsert of
     * area_trabajo_empleado rows as alta(Connection, EmpleadoVO). The VO's area list thereby
     * replaces the stored one: an empty list removes all links, and a null list throws after the
     * row update. Exceptions propagate, and commit behaviour is whatever the connection's is.
     */
    public static void modifica(Connection con, EmpleadoVO empleado) throws Exception {
        // Uses the same SET list as modifica plus emp_formapago and emp_ips at 55 and 56. The code
        // in the WHERE is literal text, so exactly 56 placeholders are bound.
        String sql = " update empleado set " +
                "emp_nro=?, emp_nombre=?, emp_apelli=?, emp_modalidad=?, emp_fechaingre=?, emp_usistema=?, emp_tele1=?, emp_tele2=?, emp_tele3=?, " +
                "emp_domicilio=?, emp_nrodomi=?, emp_dominum=?, emp_edad=?, " +
                "emp_sexo=?, emp_estcivil=?, emp_profesion=?, emp_sena=?, emp_estempleado=?, " +
                "emp_sueldo=?, emp_horaxdia=?, emp_horaextra=?, emp_fercosto=?, " +
                "emp_comitipo=?, emp_prectipo=?, emp_ventacont=?, emp_ventacred=?, emp_cobrador=?, " +
                "emp_observacion=?, emp_moneda=?, emp_borrado=?, emp_comivcont=?, emp_comivcred=?, emp_numced=?, emp_ruc=?, emp_cargo=?, emp_fechanaci=?, " +
                "emp_comivpracont=?, emp_comivpracred=?, emp_comivfijocont=?, emp_comivfijocred=?, " +
                "emp_tiptrabajo = ?, emp_tipsalario=?, emp_sueldoxdia=?, emp_comisionista=?,emp_porcxutilidad=?," +
                "emp_turn1=?, emp_turn2=?, emp_turn3=?, emp_turn4=?, emp_turn5=?, emp_turn6=?, emp_turn7=?, emp_turn8=?" +
                ", emp_empresa = ?" +
                ",emp_formapago= ?" +
                ",emp_ips= ? " +
                "where emp_nro=" + empleado.getCodigo();
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, empleado.getCodigo());
        ps.setString(2, empleado.getNombre());
        ps.setString(3, empleado.getApellido());
        ps.setInt(4, empleado.getModalidad());
        ps.setString(5, empleado.getFechaingreso());
        ps.setInt(6, empleado.getUsuasistema());
        ps.setString(7, empleado.getTelef1());
        ps.setString(8, empleado.getTelef2());
        ps.setString(9, empleado.getTelef3());
        ps.setString(10, empleado.getDoimicilio());
        ps.setString(11, empleado.getNroDom());
        ps.setString(12, empleado.getDomicinum());
        ps.setInt(13, empleado.getEdad());
        ps.setInt(14, empleado.getSexo());
        ps.setInt(15, empleado.getEstcivil());
        ps.setString(16, empleado.getProfesion());
        ps.setString(17, empleado.getContrasena());
        ps.setInt(18, empleado.getEstempleado());
        ps.setDouble(19, empleado.getSueldo());
        ps.setDouble(20, empleado.getHoraxdia());
        ps.setDouble(21, empleado.getHoraextra());
        ps.setDouble(22, empleado.getFeriadocosto());
        ps.setInt(23, empleado.getComisiontipo());
        ps.setInt(24, empleado.getPreciotipo());
        ps.setInt(25, empleado.getVentacontado());
        ps.setInt(26, empleado.getVentacredito());
        ps.setInt(27, empleado.getCobrador());
        ps.setString(28, empleado.getObservacion());
        ps.setInt(29, empleado.getMoneda());
        // emp_borrado comes from the VO here as well, so this overload can also soft-delete or
        // restore.
        ps.setInt(30, empleado.getBorrado());
        ps.setDouble(31, empleado.getComivcontado());
        ps.setDouble(32, empleado.getComivcredito());
        ps.setString(33, empleado.getNumced());
        ps.setString(34, empleado.getRuc());
        ps.setString(35, empleado.getCargo());
        ps.setString(36, empleado.getFehcanaci());
        ps.setDouble(37, empleado.getEmp_comivpracont());
        ps.setDouble(38, empleado.getEmp_comivpracred());
        ps.setDouble(39, empleado.getEmp_comivfijocont());
        ps.setDouble(40, empleado.getEmp_comivfijocred());
        ps.setInt(41, empleado.getEmp_tiptrabajo());
        ps.setInt(42, empleado.getEmp_tipsalario());
        ps.setDouble(43, empleado.getEmp_sueldoxdia());
        ps.setInt(44, empleado.getEmp_comisionista());
        ps.setDouble(45, empleado.getEmp_porcxutilidad());
        ps.setString(46, empleado.getEmp_turn1());
        ps.setString(47, empleado.getEmp_turn2());
        ps.setString(48, empleado.getEmp_turn3());
        ps.setString(49, empleado.getEmp_turn4());
        ps.setString(50, empleado.getEmp_turn5());
        ps.setString(51, empleado.getEmp_turn6());
        ps.setString(52, empleado.getEmp_turn7());
        ps.setString(53, empleado.getEmp_turn8());
        ps.setInt(54, empleado.getEmp_empresa());
        ps.setInt(55, empleado.getEmp_formapago());
        ps.setInt(56, empleado.getEmp_ips());

        ps.executeUpdate();

        ps.close();

        // Links are rewritten even when the update matched no employee, so a code with no empleado
        // row still receives link rows.
        sql = "delete from  area_trabajo_empleado where ate_empleado=?";
        ps = con.prepareStatement(sql);
        ps.setInt(1, empleado.getCodigo());
        ps.executeUpdate();
        ps.close();

        // Each AreaTrabajoVO contributes only its code. Links are inserted in list order, one
        // statement per area.
        for (AreaTrabajoVO o : empleado.getListaAreasTrabajos()) {
            sql = "INSERT INTO area_trabajo_empleado(\n" +
                    "ate_area_trabajo,\n" +
                    " ate_empleado\n" +
                    ")\n" +
                    "VALUES (?, ?);";
            ps = con.prepareStatement(sql);
            ps.setInt(1, o.getCodigo());
            ps.setInt(2, empleado.getCodigo());
            ps.executeUpdate();
            ps.close();
        }

    }

    /**
     * Runs caller-supplied SQL through DB and maps each row to an EmpleadoVO. The result must
     * expose every column read without a guard, emp_nro through emp_comivfijocred, with non-null
     * text in the trimmed ones. emp_tiptrabajo, emp_tipsalario, emp_sueldoxdia, emp_porcxutilidad,
     * emp_comisionista, the emp_turn columns and areas may be absent. No emp_borrado filter is
     * added, so the SQL alone decides which rows appear.
     */
    public static List<EmpleadoVO> lis_empSQL(String SQL) {
        try {
            DB.conecta();
            List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
            // The query text is passed on as it is, and the rows are then read from the shared
            // DB.resultset.
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                EmpleadoVO emple = new EmpleadoVO();
                emple.setCodigo(DB.resultset.getInt("emp_nro"));
                // A NULL in any trimmed column throws, which ends the whole call with a dialog and
                // null.
                emple.setNombre(DB.resultset.getString("emp_nombre").trim());
                emple.setApellido(DB.resultset.getString("emp_apelli").trim());
                emple.setModalidad(DB.resultset.getInt("emp_modalidad"));
                emple.setFechaingreso(DB.resultset.getString("emp_fechaingre").trim());
                emple.setFehcanaci(DB.resultset.getString("emp_fechanaci").trim());
                emple.setUsuasistema(DB.resultset.getInt("emp_usistema"));
                emple.setTelef1(DB.resultset.getString("emp_tele1").trim());
                emple.setTelef2(DB.resultset.getString("emp_tele2").trim());
                emple.setTelef3(DB.resultset.getString("emp_tele3").trim());
                emple.setDoimicilio(DB.resultset.getString("emp_domicilio").trim());
                emple.setNroDom(DB.resultset.getString("emp_nrodomi").trim());
                emple.setDomicinum(DB.resultset.getString("emp_dominum").trim());
                emple.setEdad(DB.resultset.getInt("emp_edad"));
                emple.setSexo(DB.resultset.getInt("emp_sexo"));
                emple.setEstcivil(DB.resultset.getInt("emp_estcivil"));
                emple.setProfesion(DB.resultset.getString("emp_profesion").trim());
                emple.setContrasena(DB.resultset.getString("emp_sena").trim());
                emple.setEstempleado(DB.resultset.getInt("emp_estempleado"));
                emple.setSueldo(DB.resultset.getDouble("emp_sueldo"));
                emple.setHoraxdia(DB.resultset.getDouble("emp_horaxdia"));
                emple.setHoraextra(DB.resultset.getDouble("emp_horaextra"));
                emple.setFeriadocosto(DB.resultset.getDouble("emp_fercosto"));
                emple.setComisiontipo(DB.resultset.getInt("emp_comitipo"));
                emple.setPreciotipo(DB.resultset.getInt("emp_prectipo"));
                emple.setVentacontado(DB.resultset.getInt("emp_ventacont"));
                emple.setVentacredito(DB.resultset.getInt("emp_ventacred"));
                emple.setCobrador(DB.resultset.getInt("emp_cobrador"));
                emple.setObservacion(DB.resultset.getString("emp_observacion").trim());
                emple.setMoneda(DB.resultset.getInt("emp_moneda"));
                emple.setBorrado(DB.resultset.getInt("emp_borrado"));
                emple.setEmp_empresa(DB.resultset.getInt("emp_empresa"));
                emple.setComivcontado(DB.resultset.getDouble("emp_comivcont"));
                emple.setComivcredito(DB.resultset.getDouble("emp_comivcred"));
                emple.setNumced(DB.resultset.getString("emp_numced").trim());
                emple.setRuc(DB.resultset.getString("emp_ruc").trim());
                emple.setCargo(DB.resultset.getString("emp_cargo").trim());
                emple.setEmp_comivpracont(DB.resultset.getDouble("emp_comivpracont"));
                emple.setEmp_comivpracred(DB.resultset.getDouble("emp_comivpracred"));
                emple.setEmp_comivfijocont(DB.resultset.getDouble("emp_comivfijocont"));
                emple.setEmp_comivfijocred(DB.resultset.getDouble("emp_comivfijocred"));
                // Here emp_tiptrabajo, emp_tipsalario and emp_sueldoxdia are optional too, unlike
                // in listaEmpl, so a narrower select still maps.
                try {
                    emple.setEmp_tiptrabajo(DB.resultset.getInt("emp_tiptrabajo"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_tipsalario(DB.resultset.getInt("emp_tipsalario"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_sueldoxdia(DB.resultset.getDouble("emp_sueldoxdia"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_porcxutilidad(DB.resultset.getDouble("emp_porcxutilidad"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_comisionista(DB.resultset.getInt("emp_comisionista"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn1(ut.trim(DB.resultset.getString("emp_turn1")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn2(ut.trim(DB.resultset.getString("emp_turn2")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn3(ut.trim(DB.resultset.getString("emp_turn3")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn4(ut.trim(DB.resultset.getString("emp_turn4")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn5(ut.trim(DB.resultset.getString("emp_turn5")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn6(ut.trim(DB.resultset.getString("emp_turn6")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn7(ut.trim(DB.resultset.getString("emp_turn7")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn8(ut.trim(DB.resultset.getString("emp_turn8")));
                } catch (Exception e) {
                }

                // areas is not an empleado column. It is filled only when the supplied query
                // returns a column with that name; otherwise the empty catch skips it.
                try {
                    emple.setAreas(ut.trim(DB.resultset.getString("areas")));
                } catch (Exception e) {
                }

                lista.add(emple);
            }
            // The list is returned before finally runs DB.desconecta().
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Lists undeleted employees whose emp_cobrador is 1, ordered by emp_nro, filling only code,
     * name and surname; every other EmpleadoVO field stays as constructed. A failure shows a
     * dialog without the exception text and returns null.
     */
    public static List<EmpleadoVO> ListCobrador() {
        try (Connection con = Conexion.conectar()) {
            List<EmpleadoVO> list = new ArrayList<EmpleadoVO>();
            // em is declared outside the loop but reassigned to a new object for each row, so the
            // list entries are distinct.
            EmpleadoVO em = null;
            // Only three columns are selected, so none of the other getters on the returned
            // objects reflect stored data.
            String SQL = "select emp_nro, emp_nombre, emp_apelli "
                    + "from empleado where emp_cobrador=1 and emp_borrado=0 order by emp_nro";
            PreparedStatement ps = con.prepareStatement(SQL);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                em = new EmpleadoVO();
                em.setCodigo(rs.getInt("emp_nro"));
                em.setNombre(rs.getString("emp_nombre").trim());
                em.setApellido(rs.getString("emp_apelli").trim());
                list.add(em);
            }
            rs.close();
            con.close();
            return list;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cobradores!!!");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks up an employee by exact emp_numced through DB, binding the value as a parameter. As
     * with buscaEmpl, no match returns an unfilled EmpleadoVO, and an exception returns null after
     * a dialog. It does not read emp_formapago, emp_ips or the areas.
     */
    public static EmpleadoVO buscaEmplcedula(String empleado) {
        try {
            DB.conecta();
            EmpleadoVO emple = new EmpleadoVO();
            String listar = "select * from empleado where emp_numced=?";
            // The result set is stored back into the static DB.resultset, the field ultimoCod and
            // lis_empSQL also read, so this call must not interleave with them.
            DB.executeSqlPs(listar);
            // Comparison is exact and surrounding spaces in the argument are kept. A null argument
            // binds SQL NULL, which equals nothing, so the result is an unfilled EmpleadoVO.
            DB.stmt.setString(1, empleado);
            DB.resultset = DB.stmt.executeQuery();
            // If several employees share the number, each row overwrites the same object and the
            // last one read wins.
            while (DB.resultset.next()) {
                emple.setCodigo(DB.resultset.getInt("emp_nro"));
                emple.setNombre(DB.resultset.getString("emp_nombre").trim());
                emple.setApellido(DB.resultset.getString("emp_apelli").trim());
                emple.setModalidad(DB.resultset.getInt("emp_modalidad"));
                emple.setFechaingreso(DB.resultset.getString("emp_fechaingre").trim());
                emple.setFehcanaci(DB.resultset.getString("emp_fechanaci").trim());
                emple.setUsuasistema(DB.resultset.getInt("emp_usistema"));
                emple.setTelef1(DB.resultset.getString("emp_tele1").trim());
                emple.setTelef2(DB.resultset.getString("emp_tele2").trim());
                emple.setTelef3(DB.resultset.getString("emp_tele3").trim());
                emple.setDoimicilio(DB.resultset.getString("emp_domicilio").trim());
                emple.setNroDom(DB.resultset.getString("emp_nrodomi").trim());
                emple.setDomicinum(DB.resultset.getString("emp_dominum").trim());
                emple.setEdad(DB.resultset.getInt("emp_edad"));
                emple.setSexo(DB.resultset.getInt("emp_sexo"));
                emple.setEstcivil(DB.resultset.getInt("emp_estcivil"));
                emple.setProfesion(DB.resultset.getString("emp_profesion").trim());
                emple.setContrasena(DB.resultset.getString("emp_sena").trim());
                emple.setEstempleado(DB.resultset.getInt("emp_estempleado"));
                emple.setSueldo(DB.resultset.getDouble("emp_sueldo"));
                emple.setHoraxdia(DB.resultset.getDouble("emp_horaxdia"));
                emple.setHoraextra(DB.resultset.getDouble("emp_horaextra"));
                emple.setFeriadocosto(DB.resultset.getDouble("emp_fercosto"));
                emple.setComisiontipo(DB.resultset.getInt("emp_comitipo"));
                emple.setPreciotipo(DB.resultset.getInt("emp_prectipo"));
                emple.setVentacontado(DB.resultset.getInt("emp_ventacont"));
                emple.setVentacredito(DB.resultset.getInt("emp_ventacred"));
                emple.setCobrador(DB.resultset.getInt("emp_cobrador"));
                emple.setObservacion(DB.resultset.getString("emp_observacion").trim());
                emple.setMoneda(DB.resultset.getInt("emp_moneda"));
                emple.setBorrado(DB.resultset.getInt("emp_borrado"));
                emple.setComivcontado(DB.resultset.getDouble("emp_comivcont"));
                emple.setComivcredito(DB.resultset.getDouble("emp_comivcred"));
                emple.setNumced(DB.resultset.getString("emp_numced").trim());
                emple.setRuc(DB.resultset.getString("emp_ruc").trim());
                emple.setCargo(DB.resultset.getString("emp_cargo").trim());
                emple.setEmp_comivpracont(DB.resultset.getDouble("emp_comivpracont"));
                emple.setEmp_comivpracred(DB.resultset.getDouble("emp_comivpracred"));
                emple.setEmp_comivfijocont(DB.resultset.getDouble("emp_comivfijocont"));
                emple.setEmp_comivfijocred(DB.resultset.getDouble("emp_comivfijocred"));
                emple.setEmp_empresa(DB.resultset.getInt("emp_empresa"));
                try {
                    emple.setEmp_tiptrabajo(DB.resultset.getInt("emp_tiptrabajo"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_tipsalario(DB.resultset.getInt("emp_tipsalario"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_sueldoxdia(DB.resultset.getDouble("emp_sueldoxdia"));
                } catch (Exception e) {
                }
                // emp_porcxutilidad is the one guarded column whose failure is printed rather than
                // silently dropped; the row still loads either way.
                try {
                    emple.setEmp_porcxutilidad(DB.resultset.getDouble("emp_porcxutilidad"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    emple.setEmp_comisionista(DB.resultset.getInt("emp_comisionista"));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn1(ut.trim(DB.resultset.getString("emp_turn1")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn2(ut.trim(DB.resultset.getString("emp_turn2")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn3(ut.trim(DB.resultset.getString("emp_turn3")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn4(ut.trim(DB.resultset.getString("emp_turn4")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn5(ut.trim(DB.resultset.getString("emp_turn5")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn6(ut.trim(DB.resultset.getString("emp_turn6")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn7(ut.trim(DB.resultset.getString("emp_turn7")));
                } catch (Exception e) {
                }
                try {
                    emple.setEmp_turn8(ut.trim(DB.resultset.getString("emp_turn8")));
                } catch (Exception e) {
                }
            }
            return emple;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Caller-connection lookup by emp_numced. It also reads emp_formapago and emp_ips and loads
     * the area list the same way buscaEmpl(Connection, int) does. Exceptions propagate.
     */
    public static EmpleadoVO buscaEmplcedula(Connection con, String empleado) throws Exception {
        EmpleadoVO emple = new EmpleadoVO();
        String sql = "select * from empleado where emp_numced=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, empleado);
        ResultSet rs = ps.executeQuery();
        // The same last-row-wins rule applies when several rows share the number.
        while (rs.next()) {
            emple.setCodigo(rs.getInt("emp_nro"));
            emple.setNombre(rs.getString("emp_nombre").trim());
            emple.setApellido(rs.getString("emp_apelli").trim());
            emple.setModalidad(rs.getInt("emp_modalidad"));
            emple.setFechaingreso(rs.getString("emp_fechaingre").trim());
            emple.setFehcanaci(rs.getString("emp_fechanaci").trim());
            emple.setUsuasistema(rs.getInt("emp_usistema"));
            emple.setTelef1(rs.getString("emp_tele1").trim());
            emple.setTelef2(rs.getString("emp_tele2").trim());
            emple.setTelef3(rs.getString("emp_tele3").trim());
            emple.setDoimicilio(rs.getString("emp_domicilio").trim());
            emple.setNroDom(rs.getString("emp_nrodomi").trim());
            emple.setDomicinum(rs.getString("emp_dominum").trim());
            emple.setEdad(rs.getInt("emp_edad"));
            emple.setSexo(rs.getInt("emp_sexo"));
            emple.setEstcivil(rs.getInt("emp_estcivil"));
            emple.setProfesion(rs.getString("emp_profesion").trim());
            emple.setContrasena(rs.getString("emp_sena").trim());
            emple.setEstempleado(rs.getInt("emp_estempleado"));
            emple.setSueldo(rs.getDouble("emp_sueldo"));
            emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
            emple.setHoraextra(rs.getDouble("emp_horaextra"));
            emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
            emple.setComisiontipo(rs.getInt("emp_comitipo"));
            emple.setPreciotipo(rs.getInt("emp_prectipo"));
            emple.setVentacontado(rs.getInt("emp_ventacont"));
            emple.setVentacredito(rs.getInt("emp_ventacred"));
            emple.setCobrador(rs.getInt("emp_cobrador"));
            emple.setObservacion(rs.getString("emp_observacion").trim());
            emple.setMoneda(rs.getInt("emp_moneda"));
            emple.setBorrado(rs.getInt("emp_borrado"));
            emple.setComivcontado(rs.getDouble("emp_comivcont"));
            emple.setComivcredito(rs.getDouble("emp_comivcred"));
            emple.setNumced(rs.getString("emp_numced").trim());
            emple.setRuc(rs.getString("emp_ruc").trim());
            emple.setCargo(rs.getString("emp_cargo").trim());
            emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
            emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
            emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
            emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
            emple.setEmp_empresa(rs.getInt("emp_empresa"));
            emple.setEmp_formapago(rs.getInt("emp_formapago"));
            // These are unguarded, so a missing emp_formapago or emp_ips column throws to the
            // caller. emp_tiptrabajo and the columns after it are guarded.
            emple.setEmp_ips(rs.getInt("emp_ips"));
            try {
                emple.setEmp_tiptrabajo(rs.getInt("emp_tiptrabajo"));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_tipsalario(rs.getInt("emp_tipsalario"));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_sueldoxdia(rs.getDouble("emp_sueldoxdia"));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_porcxutilidad(rs.getDouble("emp_porcxutilidad"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                emple.setEmp_comisionista(rs.getInt("emp_comisionista"));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn1(ut.trim(rs.getString("emp_turn1")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn2(ut.trim(rs.getString("emp_turn2")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn3(ut.trim(rs.getString("emp_turn3")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn4(ut.trim(rs.getString("emp_turn4")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn5(ut.trim(rs.getString("emp_turn5")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn6(ut.trim(rs.getString("emp_turn6")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn7(ut.trim(rs.getString("emp_turn7")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn8(ut.trim(rs.getString("emp_turn8")));
            } catch (Exception e) {
            }
        }
        rs.close();
        ps.close();

        // Areas are looked up by the code read from the matched row. With no match, the lookup
        // uses whatever code the fresh object reports.
        emple.setListaAreasTrabajos(new ArrayList<AreaTrabajoVO>());

        sql = "SELECT at_id,at_descripcion\n" +
                "  FROM area_trabajo_empleado\n" +
                "  left join areas_trabajos on at_id=ate_area_trabajo\n" +
                "  where ate_empleado=" + emple.getCodigo();
        ps = con.prepareStatement(sql);
        rs = ps.executeQuery();
        while (rs.next()) {
            AreaTrabajoVO areaTrabajo = new AreaTrabajoVO();
            areaTrabajo.setCodigo(rs.getInt("at_id"));
            areaTrabajo.setDescripcion(rs.getString("at_descripcion"));
            emple.getListaAreasTrabajos().add(areaTrabajo);
        }
        rs.close();
        ps.close();

        return emple;
    }

    /**
     * Inserts the employee through DBHVN rather than DB, writing the 53 columns up to emp_turn8,
     * without emp_empresa, emp_formapago or emp_ips. emp_borrado is fixed at 0. Any exception is
     * swallowed and only false reaches the caller: no dialog and no stack trace.
     */
    public static boolean altaONLINE(EmpleadoVO empleado) {
        try {
            DBHVN.conecta();
            // There are 53 columns and 53 placeholders. The last placeholder row holds seven,
            // where alta's holds eight to cover emp_empresa.
            String alta = " insert into empleado(emp_nro, emp_nombre, emp_apelli, emp_modalidad, emp_fechaingre, emp_usistema, emp_tele1, emp_tele2, emp_tele3, " +
                    "emp_domicilio, emp_nrodomi, emp_dominum, emp_edad, " +
                    "emp_sexo, emp_estcivil, emp_profesion, emp_sena, emp_estempleado, " +
                    "emp_sueldo, emp_horaxdia, emp_horaextra, emp_fercosto, " +
                    "emp_comitipo, emp_prectipo, emp_ventacont, emp_ventacred, emp_cobrador, " +
                    "emp_observacion, emp_moneda, emp_borrado, emp_comivcont, emp_comivcred, emp_numced, emp_ruc, emp_cargo, emp_fechanaci," +
                    " emp_comivpracont, emp_comivpracred, emp_comivfijocont, emp_comivfijocred, emp_tiptrabajo,emp_tipsalario,emp_sueldoxdia,emp_comisionista,emp_porcxutilidad," +
                    "emp_turn1,emp_turn2,emp_turn3,emp_turn4,emp_turn5,emp_turn6,emp_turn7,emp_turn8" +
                    ")" +
                    "values(?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?," +
                    "?,?,?,?,?," +
                    "?,?,?,?," +
                    "?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?)";
            DBHVN.executeSqlPs(alta);
            DBHVN.stmt.setInt(1, empleado.getCodigo());
            DBHVN.stmt.setString(2, empleado.getNombre());
            DBHVN.stmt.setString(3, empleado.getApellido());
            DBHVN.stmt.setInt(4, empleado.getModalidad());
            DBHVN.stmt.setString(5, empleado.getFechaingreso());
            DBHVN.stmt.setInt(6, empleado.getUsuasistema());
            DBHVN.stmt.setString(7, empleado.getTelef1());
            DBHVN.stmt.setString(8, empleado.getTelef2());
            DBHVN.stmt.setString(9, empleado.getTelef3());
            DBHVN.stmt.setString(10, empleado.getDoimicilio());
            DBHVN.stmt.setString(11, empleado.getNroDom());
            DBHVN.stmt.setString(12, empleado.getDomicinum());
            DBHVN.stmt.setInt(13, empleado.getEdad());
            DBHVN.stmt.setInt(14, empleado.getSexo());
            DBHVN.stmt.setInt(15, empleado.getEstcivil());
            DBHVN.stmt.setString(16, empleado.getProfesion());
            DBHVN.stmt.setString(17, empleado.getContrasena());
            DBHVN.stmt.setInt(18, empleado.getEstempleado());
            DBHVN.stmt.setDouble(19, empleado.getSueldo());
            DBHVN.stmt.setDouble(20, empleado.getHoraxdia());
            DBHVN.stmt.setDouble(21, empleado.getHoraextra());
            DBHVN.stmt.setDouble(22, empleado.getFeriadocosto());
            DBHVN.stmt.setInt(23, empleado.getComisiontipo());
            DBHVN.stmt.setInt(24, empleado.getPreciotipo());
            DBHVN.stmt.setInt(25, empleado.getVentacontado());
            DBHVN.stmt.setInt(26, empleado.getVentacredito());
            DBHVN.stmt.setInt(27, empleado.getCobrador());
            DBHVN.stmt.setString(28, empleado.getObservacion());
            DBHVN.stmt.setInt(29, empleado.getMoneda());
            // As in alta, emp_borrado is written as 0 whatever the VO holds.
            DBHVN.stmt.setInt(30, 0);
            DBHVN.stmt.setDouble(31, empleado.getComivcontado());
            DBHVN.stmt.setDouble(32, empleado.getComivcredito());
            DBHVN.stmt.setString(33, empleado.getNumced());
            DBHVN.stmt.setString(34, empleado.getRuc());
            DBHVN.stmt.setString(35, empleado.getCargo());
            DBHVN.stmt.setString(36, empleado.getFehcanaci());
            DBHVN.stmt.setDouble(37, empleado.getEmp_comivpracont());
            DBHVN.stmt.setDouble(38, empleado.getEmp_comivpracred());
            DBHVN.stmt.setDouble(39, empleado.getEmp_comivfijocont());
            DBHVN.stmt.setDouble(40, empleado.getEmp_comivfijocred());
            DBHVN.stmt.setInt(41, empleado.getEmp_tiptrabajo());
            DBHVN.stmt.setInt(42, empleado.getEmp_tipsalario());
            DBHVN.stmt.setDouble(43, empleado.getEmp_sueldoxdia());
            DBHVN.stmt.setInt(44, empleado.getEmp_comisionista());
            DBHVN.stmt.setDouble(45, empleado.getEmp_porcxutilidad());
            DBHVN.stmt.setString(46, empleado.getEmp_turn1());
            DBHVN.stmt.setString(47, empleado.getEmp_turn2());
            DBHVN.stmt.setString(48, empleado.getEmp_turn3());
            DBHVN.stmt.setString(49, empleado.getEmp_turn4());
            DBHVN.stmt.setString(50, empleado.getEmp_turn5());
            DBHVN.stmt.setString(51, empleado.getEmp_turn6());
            DBHVN.stmt.setString(52, empleado.getEmp_turn7());
            DBHVN.stmt.setString(53, empleado.getEmp_turn8());

            DBHVN.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            // The exception is discarded here, so the cause of a failure is not reported anywhere.
            return false;
        } finally {
            DBHVN.desconecta();
        }
    }

    /**
     * Updates the DBHVN copy of the employee with the same 53 columns altaONLINE writes. The WHERE
     * also requires emp_borrado=0, so a soft-deleted row there is not changed. The update count is
     * ignored, so that case still returns true. Errors show a dialog and return false.
     */
    public static boolean modificaONLINE(EmpleadoVO empleado) {
        try {
            DBHVN.conecta();
            // The WHERE text starts with a space so the keyword stays apart from the last
            // placeholder. The code is concatenated as literal text, so only 53 parameters are
            // bound.
            String alta = " update empleado set " +
                    "emp_nro=?, emp_nombre=?, emp_apelli=?, emp_modalidad=?, emp_fechaingre=?, emp_usistema=?, emp_tele1=?, emp_tele2=?, emp_tele3=?, " +
                    "emp_domicilio=?, emp_nrodomi=?, emp_dominum=?, emp_edad=?, " +
                    "emp_sexo=?, emp_estcivil=?, emp_profesion=?, emp_sena=?, emp_estempleado=?, " +
                    "emp_sueldo=?, emp_horaxdia=?, emp_horaextra=?, emp_fercosto=?, " +
                    "emp_comitipo=?, emp_prectipo=?, emp_ventacont=?, emp_ventacred=?, emp_cobrador=?, " +
                    "emp_observacion=?, emp_moneda=?, emp_borrado=?, emp_comivcont=?, emp_comivcred=?, emp_numced=?, emp_ruc=?, emp_cargo=?, emp_fechanaci=?, " +
                    "emp_comivpracont=?, emp_comivpracred=?, emp_comivfijocont=?, emp_comivfijocred=?, " +
                    "emp_tiptrabajo = ?, emp_tipsalario=?, emp_sueldoxdia=?, emp_comisionista=?,emp_porcxutilidad=?," +
                    "emp_turn1=?, emp_turn2=?, emp_turn3=?, emp_turn4=?, emp_turn5=?, emp_turn6=?, emp_turn7=?, emp_turn8=?" +
                    " where emp_nro=" + empleado.getCodigo() + " and emp_borrado=0";
            DBHVN.executeSqlPs(alta);
            DBHVN.stmt.setInt(1, empleado.getCodigo());
            DBHVN.stmt.setString(2, empleado.getNombre());
            DBHVN.stmt.setString(3, empleado.getApellido());
            DBHVN.stmt.setInt(4, empleado.getModalidad());
            DBHVN.stmt.setString(5, empleado.getFechaingreso());
            DBHVN.stmt.setInt(6, empleado.getUsuasistema());
            DBHVN.stmt.setString(7, empleado.getTelef1());
            DBHVN.stmt.setString(8, empleado.getTelef2());
            DBHVN.stmt.setString(9, empleado.getTelef3());
            DBHVN.stmt.setString(10, empleado.getDoimicilio());
            DBHVN.stmt.setString(11, empleado.getNroDom());
            DBHVN.stmt.setString(12, empleado.getDomicinum());
            DBHVN.stmt.setInt(13, empleado.getEdad());
            DBHVN.stmt.setInt(14, empleado.getSexo());
            DBHVN.stmt.setInt(15, empleado.getEstcivil());
            DBHVN.stmt.setString(16, empleado.getProfesion());
            DBHVN.stmt.setString(17, empleado.getContrasena());
            DBHVN.stmt.setInt(18, empleado.getEstempleado());
            DBHVN.stmt.setDouble(19, empleado.getSueldo());
            DBHVN.stmt.setDouble(20, empleado.getHoraxdia());
            DBHVN.stmt.setDouble(21, empleado.getHoraextra());
            DBHVN.stmt.setDouble(22, empleado.getFeriadocosto());
            DBHVN.stmt.setInt(23, empleado.getComisiontipo());
            DBHVN.stmt.setInt(24, empleado.getPreciotipo());
            DBHVN.stmt.setInt(25, empleado.getVentacontado());
            DBHVN.stmt.setInt(26, empleado.getVentacredito());
            DBHVN.stmt.setInt(27, empleado.getCobrador());
            DBHVN.stmt.setString(28, empleado.getObservacion());
            DBHVN.stmt.setInt(29, empleado.getMoneda());
            // emp_borrado is written as 0 regardless of getBorrado(), so this method cannot
            // soft-delete the DBHVN copy.
            DBHVN.stmt.setInt(30, 0);
            DBHVN.stmt.setDouble(31, empleado.getComivcontado());
            DBHVN.stmt.setDouble(32, empleado.getComivcredito());
            DBHVN.stmt.setString(33, empleado.getNumced());
            DBHVN.stmt.setString(34, empleado.getRuc());
            DBHVN.stmt.setString(35, empleado.getCargo());
            DBHVN.stmt.setString(36, empleado.getFehcanaci());
            DBHVN.stmt.setDouble(37, empleado.getEmp_comivpracont());
            DBHVN.stmt.setDouble(38, empleado.getEmp_comivpracred());
            DBHVN.stmt.setDouble(39, empleado.getEmp_comivfijocont());
            DBHVN.stmt.setDouble(40, empleado.getEmp_comivfijocred());
            DBHVN.stmt.setInt(41, empleado.getEmp_tiptrabajo());
            DBHVN.stmt.setInt(42, empleado.getEmp_tipsalario());
            DBHVN.stmt.setDouble(43, empleado.getEmp_sueldoxdia());
            DBHVN.stmt.setInt(44, empleado.getEmp_comisionista());
            DBHVN.stmt.setDouble(45, empleado.getEmp_porcxutilidad());
            DBHVN.stmt.setString(46, empleado.getEmp_turn1());
            DBHVN.stmt.setString(47, empleado.getEmp_turn2());
            DBHVN.stmt.setString(48, empleado.getEmp_turn3());
            DBHVN.stmt.setString(49, empleado.getEmp_turn4());
            DBHVN.stmt.setString(50, empleado.getEmp_turn5());
            DBHVN.stmt.setString(51, empleado.getEmp_turn6());
            DBHVN.stmt.setString(52, empleado.getEmp_turn7());
            DBHVN.stmt.setString(53, empleado.getEmp_turn8());

            // The result is not checked; success means only that no exception was thrown.
            DBHVN.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar empleado!!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DBHVN.desconecta();
        }
    }

    /**
     * Writes the employee into online.empleado_migracion through DB, with the 53 columns
     * altaONLINE uses plus tipodeoperacion from getTipodeoperacion(), 54 in all. emp_borrado is
     * fixed at 0, and emp_empresa, emp_formapago, emp_ips and the areas are not written. Returns
     * true on success, or false after a dialog.
     */
    public static boolean altaPARAMIGRAR(EmpleadoVO empleado) {
        try {
            DB.conecta();
            // The schema-qualified name places the row in the online schema regardless of the
            // connection's default schema.
            String alta = " insert into online.empleado_migracion(emp_nro, emp_nombre, emp_apelli, emp_modalidad, emp_fechaingre, emp_usistema, emp_tele1, emp_tele2, emp_tele3, " +
                    "emp_domicilio, emp_nrodomi, emp_dominum, emp_edad, " +
                    "emp_sexo, emp_estcivil, emp_profesion, emp_sena, emp_estempleado, " +
                    "emp_sueldo, emp_horaxdia, emp_horaextra, emp_fercosto, " +
                    "emp_comitipo, emp_prectipo, emp_ventacont, emp_ventacred, emp_cobrador, " +
                    "emp_observacion, emp_moneda, emp_borrado, emp_comivcont, emp_comivcred, emp_numced, emp_ruc, emp_cargo, emp_fechanaci," +
                    " emp_comivpracont, emp_comivpracred, emp_comivfijocont, emp_comivfijocred, emp_tiptrabajo," +
                    "emp_tipsalario,emp_sueldoxdia,emp_comisionista,emp_porcxutilidad," +
                    "emp_turn1,emp_turn2,emp_turn3,emp_turn4,emp_turn5,emp_turn6,emp_turn7,emp_turn8," +
                    "tipodeoperacion" +
                    ") " +
                    "values (?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?," +
                    "?,?,?,?,?," +
                    "?,?,?,?," +
                    "?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            DB.stmt.setInt(1, empleado.getCodigo());
            DB.stmt.setString(2, empleado.getNombre());
            DB.stmt.setString(3, empleado.getApellido());
            DB.stmt.setInt(4, empleado.getModalidad());
            DB.stmt.setString(5, empleado.getFechaingreso());
            DB.stmt.setInt(6, empleado.getUsuasistema());
            DB.stmt.setString(7, empleado.getTelef1());
            DB.stmt.setString(8, empleado.getTelef2());
            DB.stmt.setString(9, empleado.getTelef3());
            DB.stmt.setString(10, empleado.getDoimicilio());
            DB.stmt.setString(11, empleado.getNroDom());
            DB.stmt.setString(12, empleado.getDomicinum());
            DB.stmt.setInt(13, empleado.getEdad());
            DB.stmt.setInt(14, empleado.getSexo());
            DB.stmt.setInt(15, empleado.getEstcivil());
            DB.stmt.setString(16, empleado.getProfesion());
            DB.stmt.setString(17, empleado.getContrasena());
            DB.stmt.setInt(18, empleado.getEstempleado());
            DB.stmt.setDouble(19, empleado.getSueldo());
            DB.stmt.setDouble(20, empleado.getHoraxdia());
            DB.stmt.setDouble(21, empleado.getHoraextra());
            DB.stmt.setDouble(22, empleado.getFeriadocosto());
            DB.stmt.setInt(23, empleado.getComisiontipo());
            DB.stmt.setInt(24, empleado.getPreciotipo());
            DB.stmt.setInt(25, empleado.getVentacontado());
            DB.stmt.setInt(26, empleado.getVentacredito());
            DB.stmt.setInt(27, empleado.getCobrador());
            DB.stmt.setString(28, empleado.getObservacion());
            DB.stmt.setInt(29, empleado.getMoneda());
            DB.stmt.setInt(30, 0);
            DB.stmt.setDouble(31, empleado.getComivcontado());
            DB.stmt.setDouble(32, empleado.getComivcredito());
            DB.stmt.setString(33, empleado.getNumced());
            DB.stmt.setString(34, empleado.getRuc());
            DB.stmt.setString(35, empleado.getCargo());
            DB.stmt.setString(36, empleado.getFehcanaci());
            DB.stmt.setDouble(37, empleado.getEmp_comivpracont());
            DB.stmt.setDouble(38, empleado.getEmp_comivpracred());
            DB.stmt.setDouble(39, empleado.getEmp_comivfijocont());
            DB.stmt.setDouble(40, empleado.getEmp_comivfijocred());
            DB.stmt.setInt(41, empleado.getEmp_tiptrabajo());
            DB.stmt.setInt(42, empleado.getEmp_tipsalario());
            DB.stmt.setDouble(43, empleado.getEmp_sueldoxdia());
            DB.stmt.setInt(44, empleado.getEmp_comisionista());
            DB.stmt.setDouble(45, empleado.getEmp_porcxutilidad());
            DB.stmt.setString(46, empleado.getEmp_turn1());
            DB.stmt.setString(47, empleado.getEmp_turn2());
            DB.stmt.setString(48, empleado.getEmp_turn3());
            DB.stmt.setString(49, empleado.getEmp_turn4());
            DB.stmt.setString(50, empleado.getEmp_turn5());
            DB.stmt.setString(51, empleado.getEmp_turn6());
            DB.stmt.setString(52, empleado.getEmp_turn7());
            DB.stmt.setString(53, empleado.getEmp_turn8());
            // Position 54 carries tipodeoperacion here, where alta uses it for emp_empresa.
            DB.stmt.setInt(54, empleado.getTipodeoperacion());

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar empleado!!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Lists undeleted employees whose set of work areas overlaps an array expression from the
     * caller, sorted by uppercase full name. cargos is spliced into the SQL as an expression, not
     * bound, so it must be SQL yielding an integer array, for example array[3,5]. The && test is
     * array overlap: array[7] && {3,7} is true and array[5] && {3,7} is false. Exceptions
     * propagate.
     */
    public static List<EmpleadoVO> listaEmplXCargo(Connection con, String cargos) throws Exception {

        List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
        // The subquery builds one row per employee with links. It joins the ate_area_trabajo
        // values as text with ', ', wraps them in braces and casts the result to integer[]:
        // employee 12 with areas 3 and 7 gives '{3, 7}', i.e. {3,7}. With cargos null the test
        // becomes areas && areas, true for anyone with links. Employees without links get NULL
        // areas from the left join and are excluded in both cases.
        String sql = "select * \n" +
                "from empleado\n" +
                "left join (select max(ate_empleado) empleado,('{'||(string_agg(ate_area_trabajo::text,', '))||'}')::integer[] areas \n" +
                "from area_trabajo_empleado\n" +
                "group by ate_empleado) aux on aux.empleado=emp_nro\n" +
                "where emp_borrado=0\n" +
                " and " + (cargos == null ? "areas" : cargos) + " && areas\n" +
                "order by (upper(trim(emp_nombre))||' '||upper(trim(emp_apelli))) asc";
        // The final SQL, including the spliced cargos text, is printed to standard output on every
        // call.
        System.out.println(sql);
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        // The mapping matches listaEmpl: unguarded up to emp_sueldoxdia, guarded afterwards. The
        // aggregated areas column is not stored in the VO here.
        while (rs.next()) {
            EmpleadoVO emple = new EmpleadoVO();
            emple.setCodigo(rs.getInt("emp_nro"));
            emple.setNombre(rs.getString("emp_nombre").trim());
            emple.setApellido(rs.getString("emp_apelli").trim());
            emple.setModalidad(rs.getInt("emp_modalidad"));
            emple.setFechaingreso(rs.getString("emp_fechaingre").trim());
            emple.setFehcanaci(rs.getString("emp_fechanaci").trim());
            emple.setUsuasistema(rs.getInt("emp_usistema"));
            emple.setTelef1(rs.getString("emp_tele1").trim());
            emple.setTelef2(rs.getString("emp_tele2").trim());
            emple.setTelef3(rs.getString("emp_tele3").trim());
            emple.setDoimicilio(rs.getString("emp_domicilio").trim());
            emple.setNroDom(rs.getString("emp_nrodomi").trim());
            emple.setDomicinum(rs.getString("emp_dominum").trim());
            emple.setEdad(rs.getInt("emp_edad"));
            emple.setSexo(rs.getInt("emp_sexo"));
            emple.setEstcivil(rs.getInt("emp_estcivil"));
            emple.setProfesion(rs.getString("emp_profesion").trim());
            emple.setContrasena(rs.getString("emp_sena").trim());
            emple.setEstempleado(rs.getInt("emp_estempleado"));
            emple.setSueldo(rs.getDouble("emp_sueldo"));
            emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
            emple.setHoraextra(rs.getDouble("emp_horaextra"));
            emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
            emple.setComisiontipo(rs.getInt("emp_comitipo"));
            emple.setPreciotipo(rs.getInt("emp_prectipo"));
            emple.setVentacontado(rs.getInt("emp_ventacont"));
            emple.setVentacredito(rs.getInt("emp_ventacred"));
            emple.setCobrador(rs.getInt("emp_cobrador"));
            emple.setObservacion(rs.getString("emp_observacion").trim());
            emple.setMoneda(rs.getInt("emp_moneda"));
            emple.setBorrado(rs.getInt("emp_borrado"));
            emple.setEmp_empresa(rs.getInt("emp_empresa"));
            emple.setComivcontado(rs.getDouble("emp_comivcont"));
            emple.setComivcredito(rs.getDouble("emp_comivcred"));
            emple.setNumced(rs.getString("emp_numced").trim());
            emple.setRuc(rs.getString("emp_ruc").trim());
            emple.setCargo(rs.getString("emp_cargo").trim());
            emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
            emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
            emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
            emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
            emple.setEmp_tiptrabajo(rs.getInt("emp_tiptrabajo"));
            emple.setEmp_tipsalario(rs.getInt("emp_tipsalario"));
            emple.setEmp_sueldoxdia(rs.getDouble("emp_sueldoxdia"));
            // Failures on the optional columns are swallowed per column, leaving those fields as
            // constructed.
            try {
                emple.setEmp_porcxutilidad(rs.getDouble("emp_porcxutilidad"));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_comisionista(rs.getInt("emp_comisionista"));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn1(ut.trim(rs.getString("emp_turn1")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn2(ut.trim(rs.getString("emp_turn2")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn3(ut.trim(rs.getString("emp_turn3")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn4(ut.trim(rs.getString("emp_turn4")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn5(ut.trim(rs.getString("emp_turn5")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn6(ut.trim(rs.getString("emp_turn6")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn7(ut.trim(rs.getString("emp_turn7")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn8(ut.trim(rs.getString("emp_turn8")));
            } catch (Exception e) {
            }
            lista.add(emple);
        }
        rs.close();
        ps.close();
        return lista;
    }

    /**
     * Lists every row of encargados_taller sorted by uppercase full name and maps it like
     * listaEmpl. That relation must therefore expose the same emp_ columns, with non-null text in
     * the trimmed ones. No emp_borrado filter is applied, so the rows are exactly what
     * encargados_taller returns. Exceptions propagate to the caller.
     */
    public static List<EmpleadoVO> listaDeEncargadosTaller(Connection con) throws Exception {

        List<EmpleadoVO> lista = new ArrayList<EmpleadoVO>();
        // The ordering uses the same name key as the listaEmplXCargo queries, so the lists sort
        // alike.
        String sql = "select * \n" +
                "from encargados_taller\n" +
                "order by (upper(trim(emp_nombre))||' '||upper(trim(emp_apelli))) asc";
        System.out.println(sql);
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        // One EmpleadoVO per row, with no area list or emp_formapago and emp_ips values.
        while (rs.next()) {
            EmpleadoVO emple = new EmpleadoVO();
            emple.setCodigo(rs.getInt("emp_nro"));
            emple.setNombre(rs.getString("emp_nombre").trim());
            emple.setApellido(rs.getString("emp_apelli").trim());
            emple.setModalidad(rs.getInt("emp_modalidad"));
            emple.setFechaingreso(rs.getString("emp_fechaingre").trim());
            emple.setFehcanaci(rs.getString("emp_fechanaci").trim());
            emple.setUsuasistema(rs.getInt("emp_usistema"));
            emple.setTelef1(rs.getString("emp_tele1").trim());
            emple.setTelef2(rs.getString("emp_tele2").trim());
            emple.setTelef3(rs.getString("emp_tele3").trim());
            emple.setDoimicilio(rs.getString("emp_domicilio").trim());
            emple.setNroDom(rs.getString("emp_nrodomi").trim());
            emple.setDomicinum(rs.getString("emp_dominum").trim());
            emple.setEdad(rs.getInt("emp_edad"));
            emple.setSexo(rs.getInt("emp_sexo"));
            emple.setEstcivil(rs.getInt("emp_estcivil"));
            emple.setProfesion(rs.getString("emp_profesion").trim());
            emple.setContrasena(rs.getString("emp_sena").trim());
            emple.setEstempleado(rs.getInt("emp_estempleado"));
            emple.setSueldo(rs.getDouble("emp_sueldo"));
            emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
            emple.setHoraextra(rs.getDouble("emp_horaextra"));
            emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
            emple.setComisiontipo(rs.getInt("emp_comitipo"));
            emple.setPreciotipo(rs.getInt("emp_prectipo"));
            emple.setVentacontado(rs.getInt("emp_ventacont"));
            emple.setVentacredito(rs.getInt("emp_ventacred"));
            emple.setCobrador(rs.getInt("emp_cobrador"));
            emple.setObservacion(rs.getString("emp_observacion").trim());
            emple.setMoneda(rs.getInt("emp_moneda"));
            emple.setBorrado(rs.getInt("emp_borrado"));
            emple.setEmp_empresa(rs.getInt("emp_empresa"));
            emple.setComivcontado(rs.getDouble("emp_comivcont"));
            emple.setComivcredito(rs.getDouble("emp_comivcred"));
            emple.setNumced(rs.getString("emp_numced").trim());
            emple.setRuc(rs.getString("emp_ruc").trim());
            emple.setCargo(rs.getString("emp_cargo").trim());
            emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
            emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
            emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
            emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
            emple.setEmp_tiptrabajo(rs.getInt("emp_tiptrabajo"));
            emple.setEmp_tipsalario(rs.getInt("emp_tipsalario"));
            emple.setEmp_sueldoxdia(rs.getDouble("emp_sueldoxdia"));
            // The guarded block begins at emp_porcxutilidad, as in the other list methods.
            try {
                emple.setEmp_porcxutilidad(rs.getDouble("emp_porcxutilidad"));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_comisionista(rs.getInt("emp_comisionista"));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn1(ut.trim(rs.getString("emp_turn1")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn2(ut.trim(rs.getString("emp_turn2")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn3(ut.trim(rs.getString("emp_turn3")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn4(ut.trim(rs.getString("emp_turn4")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn5(ut.trim(rs.getString("emp_turn5")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn6(ut.trim(rs.getString("emp_turn6")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn7(ut.trim(rs.getString("emp_turn7")));
            } catch (Exception e) {
            }
            try {
                emple.setEmp_turn8(ut.trim(rs.getString("emp_turn8")));
            } catch (Exception e) {
            }
            lista.add(emple);
        }
        rs.close();
        ps.close();
        return lista;
    }

    /**
     * Builds a HashMap from emp_nro to a partly filled EmpleadoVO for each undeleted employee:
     * code, name, surname, modalidad, emp_empresa, cargo, and as sucursal the trimmed description
     * of the deposito whose dep_nro equals emp_empresa. A failure gives a dialog and null.
     */
    public static Map<Integer, EmpleadoVO> mapaEmpl() {
        try (Connection con = Conexion.conectar()) {
            Map<Integer, EmpleadoVO> mapa = new HashMap<>();
            // The FULL JOIN also yields deposito rows with no employee, but their emp_borrado is
            // NULL, so the WHERE drops them and the result is that of a left join. An employee
            // with no matching deposito keeps a null sucursal, since the SQL trim of NULL stays
            // NULL.
            String listar = "select empleado.emp_nro, empleado.emp_nombre, empleado.emp_apelli, empleado.emp_modalidad, " +
                    "empleado.emp_empresa, emp_cargo, trim(dep_descripcion) as sucursal from empleado FULL JOIN deposito " +
                    "ON deposito.dep_nro = empleado.emp_empresa " +
                    "where emp_borrado=0 order by " +
                    "emp_nro";
            PreparedStatement ps = con.prepareStatement(listar);
            ResultSet rs = ps.executeQuery();
            // The query is printed only after it has already run.
            System.out.println(listar);
            while (rs.next()) {
                EmpleadoVO emple = new EmpleadoVO();
                emple.setCodigo(rs.getInt("emp_nro"));
                emple.setNombre(rs.getString("emp_nombre").trim());
                emple.setApellido(rs.getString("emp_apelli").trim());
                emple.setModalidad(rs.getInt("emp_modalidad"));
                emple.setEmp_empresa(rs.getInt("emp_empresa"));
                // Unlike sucursal, emp_cargo is trimmed in Java, so a NULL cargo throws and the
                // whole map comes back null.
                emple.setCargo(rs.getString("emp_cargo").trim());
                emple.setSucursal(rs.getString("sucursal"));
                // Entries are keyed by code, and the ORDER BY has no effect on a HashMap's
                // iteration order. If the join gives an employee several rows, for instance when
                // several deposito rows share a dep_nro, the last row read replaces the earlier
                // ones.
                mapa.put(emple.getCodigo(), emple);
            }
            con.close();
            // The connection has already been closed here and try-with-resources closes it again
            // on exit, which JDBC treats as having no effect.
            rs.close();
            return mapa;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! " + e);
            e.printStackTrace();
            return null;
        }
    }

}
