/*
 * Exercises DAOEmpleado in both of its forms, one taking an open Connection and one without. It
 * covers inserts, the last code, lookups by code and by cédula, updates that replace work areas,
 * lists by role, area and collector, and a map keyed by code. The last test also copies an
 * employee to the online database reached through DBHVN and to the online.empleado_migracion
 * queue. Each test deletes its own code range first. Work areas are inserted anew on each run and
 * never removed.
 */
package Controler;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;

import Model.AreaTrabajoVO;
import Model.EmpleadoVO;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import jdbc.Conexion;
import jdbc.DBHVN;
import org.junit.Test;

public class DAOEmpleadoTest {

    /**
     * Each int in areas becomes an AreaTrabajoVO holding only its code, in order; with no areas
     * the list is empty but not null.
     */
    static EmpleadoVO empleado(int codigo, String cedula, String cargo, int... areas) throws Exception {
        EmpleadoVO e = sinNulos(new EmpleadoVO());
        e.setCodigo(codigo);
        e.setNombre("ANA");
        e.setApellido("GOMEZ " + codigo);
        e.setNumced(cedula);
        e.setCargo(cargo);
        e.setSueldo(2500000);
        e.setListaAreasTrabajos(new ArrayList<>());
        for (int a : areas) {
            AreaTrabajoVO area = new AreaTrabajoVO();
            area.setCodigo(a);
            e.getListaAreasTrabajos().add(area);
        }
        return e;
    }

    /**
     * Inserts a work area and returns its generated at_id through RETURNING; the description goes
     * straight into the SQL text.
     */
    static int area(String descripcion) throws Exception {
        return Integer.parseInt(valor("INSERT INTO areas_trabajos (at_descripcion) VALUES ('" + descripcion + "') RETURNING at_id"));
    }

    /**
     * Reduces a list of employees to their codes, keeping the order, so whole lists can be
     * compared with List.of.
     */
    static List<Integer> codigos(List<EmpleadoVO> lista) {
        List<Integer> c = new ArrayList<>();
        for (EmpleadoVO e : lista) {
            c.add(e.getCodigo());
        }
        return c;
    }

    @Test
    public void registraBuscaYModificaEmpleadosConSusAreas() throws Exception {
        ejecutar("DELETE FROM empleado WHERE emp_nro BETWEEN 99900 AND 99999");
        int taller = area("TALLER"), ventas = area("VENTAS");
        assertTrue(DAOEmpleado.alta(empleado(99901, "E99901", "VENDEDOR")));
        try (Connection con = Conexion.conectar()) {
            DAOEmpleado.alta(con, empleado(99902, "E99902", "MECANICO", taller));
            // After both inserts, the last code is expected to be 99902.
            assertEquals(99902, DAOEmpleado.ultimoCod(con));
            EmpleadoVO e = DAOEmpleado.buscaEmpl(con, 99902);
            assertEquals("GOMEZ 99902", e.getApellido());
            assertEquals(taller, e.getListaAreasTrabajos().get(0).getCodigo());

            EmpleadoVO cambio = empleado(99902, "E99902", "JEFE MECANICO", ventas);
            DAOEmpleado.modifica(con, cambio);
            e = DAOEmpleado.buscaEmplcedula(con, "E99902");
            assertEquals("JEFE MECANICO", e.getCargo());
            assertEquals(1, e.getListaAreasTrabajos().size());
            // Updating with only the ventas area leaves exactly one area, so modifica replaces the
            // old list instead of adding to it.
            assertEquals(ventas, e.getListaAreasTrabajos().get(0).getCodigo());
        }
        assertEquals(99902, DAOEmpleado.ultimoCod());
        assertEquals("VENDEDOR", DAOEmpleado.buscaEmpl(99901).getCargo());
        EmpleadoVO cambio = empleado(99901, "E99901", "CAJERO");
        assertTrue(DAOEmpleado.modifica(cambio));
        assertEquals("CAJERO", DAOEmpleado.buscaEmplcedula("E99901").getCargo());
        pruebas.Dialogos.iniciar();
        // A cédula with a single quote, D'99903, must be inserted and found again, so the quote
        // has to pass through both the insert and the lookup.
        assertTrue(DAOEmpleado.alta(empleado(99903, "D'99903", "CHOFER")));
        assertEquals("CHOFER", DAOEmpleado.buscaEmplcedula("D'99903").getCargo());
    }

    @Test
    public void listaEmpleadosPorCargoAreaYCobranza() throws Exception {
        ejecutar("DELETE FROM empleado WHERE emp_nro BETWEEN 8100 AND 8199");
        int lavado = area("LAVADO");
        EmpleadoVO cobrador = empleado(8101, "E8101", "COBRADOR");
        cobrador.setCobrador(1);
        assertTrue(DAOEmpleado.alta(cobrador));
        try (Connection con = Conexion.conectar()) {
            DAOEmpleado.alta(con, empleado(8102, "E8102", "ENCARGADO DE TALLER", lavado));
            // The connection form of listaEmplXCargo takes an SQL array of area ids, for example
            // "array[17]". Only 8102 is in the new lavado area, so it comes back alone.
            assertEquals(List.of(8102), codigos(DAOEmpleado.listaEmplXCargo(con, "array[" + lavado + "]")));
            assertTrue(codigos(DAOEmpleado.listaDeEncargadosTaller(con)).contains(8102));
            assertTrue(codigos(DAOEmpleado.listaEmpl(con)).containsAll(List.of(8101, 8102)));
        }
        assertTrue(codigos(DAOEmpleado.listaEmpl()).containsAll(List.of(8101, 8102)));
        // Without a connection, listaEmplXCargo takes role text in lower case and must still find
        // 8102 but not 8101, whose role is COBRADOR.
        List<Integer> encargados = codigos(DAOEmpleado.listaEmplXCargo("encargado de taller"));
        assertTrue(encargados.contains(8102));
        assertFalse(encargados.contains(8101));
        assertEquals(List.of(8101), codigos(DAOEmpleado.lis_empSQL("SELECT * FROM empleado WHERE emp_numced = 'E8101'")));
        // Only employees with the collector flag set to 1, here 8101, are in ListCobrador.
        assertTrue(codigos(DAOEmpleado.ListCobrador()).contains(8101));
        assertFalse(codigos(DAOEmpleado.ListCobrador()).contains(8102));
        Map<Integer, EmpleadoVO> mapa = DAOEmpleado.mapaEmpl();
        assertEquals("COBRADOR", mapa.get(8101).getCargo());
    }

    @Test
    public void copiaEmpleadosALaBaseOnlineYALaColaDeMigracion() throws Exception {
        DBHVN.conecta();
        // DBHVN works through static state: conecta opens it, executeSqlPs prepares the statement
        // held in DBHVN.stmt, which is then run, and desconecta closes it. The order matters.
        DBHVN.executeSqlPs("DELETE FROM empleado WHERE emp_nro = 8201");
        DBHVN.stmt.executeUpdate();
        DBHVN.desconecta();
        ejecutar("DELETE FROM online.empleado_migracion WHERE emp_nro = 8201");
        EmpleadoVO e = empleado(8201, "E8201", "VENDEDOR");
        assertTrue(DAOEmpleado.altaONLINE(e));
        e.setCargo("GERENTE");
        assertTrue(DAOEmpleado.modificaONLINE(e));
        DBHVN.conecta();
        DBHVN.executeSQLQuery("SELECT emp_cargo FROM empleado WHERE emp_nro = 8201");
        assertTrue(DBHVN.resultset.next());
        // The online row must show the role from modificaONLINE, so the update followed the insert
        // on the same code.
        assertEquals("GERENTE", DBHVN.resultset.getString(1).trim());
        DBHVN.desconecta();

        e.setTipodeoperacion(2);
        assertTrue(DAOEmpleado.altaPARAMIGRAR(e));
        // altaPARAMIGRAR stores the operation type 2 set just before it in the migration queue.
        assertEquals("2", valor("SELECT tipodeoperacion FROM online.empleado_migracion WHERE emp_nro = 8201"));
    }
}
