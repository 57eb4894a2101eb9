/*
 * Tests DaoFiniquito against the live database. The first test works on one connection: it inserts
 * a header, adds two detail lines under it, reads them back as string arrays and then rewrites one
 * line by its chassis. The second test seeds a dispatch and two purchase rows with the BaseDatos
 * helpers, then checks the view queries and the table model of open dispatches. Amounts come back
 * as text with dot thousands and comma decimals, so the checks compare strings such as "5.000,00".
 */
package Controler;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;

import Model.FiniquitoVO;
import Model.Finiquito_cabeceraVo;
import java.sql.Connection;
import java.util.List;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;
import org.junit.Test;

public class DaoFiniquitoTest {

    @Test
    public void guardaYModificaLasLineasDeUnFiniquito() throws Exception {
        // buscarFiniquitos takes no connection, so the lines written through conn must be visible
        // outside it for the size checks to pass; try-with-resources closes conn at the end.
        try (Connection conn = Conexion.conectar()) {
            Finiquito_cabeceraVo cab = sinNulos(new Finiquito_cabeceraVo());
            cab.setFc_fecha("01/03/2026");
            cab.setFc_maquina("PC");
            // The detail lines are keyed by this id, so a non-positive result would make every
            // later check meaningless.
            int idCab = DaoFiniquito.insertarCabecera(conn, cab);
            assertTrue(idCab > 0);

            FiniquitoVO f = sinNulos(new FiniquitoVO());
            f.setF_modelo("VITZ");
            f.setF_chasis("FIN-100");
            f.setF_despachoid(900);
            f.setF_finiquitocab_id(idCab);
            f.setF_costo_total(5000);
            f.setF_totalcomisiones(300);
            DaoFiniquito.insertarFiniquitoDetalle(conn, f);
            // The same VO is inserted twice and only the chassis changes, which gives two lines
            // under idCab and dispatch 900.
            f.setF_chasis("FIN-1000");
            DaoFiniquito.insertarFiniquitoDetalle(conn, f);
            // "FIN-1000" begins with "FIN-100", so the later update shows that the chassis match
            // is exact: only the FIN-100 line changes and FIN-1000 keeps its old model.
            f.setF_chasis("FIN-100");
            List<String[]> lineas = DaoFiniquito.buscarFiniquitos(900, idCab);
            assertEquals(2, lineas.size());
            assertEquals("VITZ", lineas.get(0)[1]);
            // Column 15 holds the total commissions and column 24 the total cost: 300 comes back
            // as "300,00" and 5000 as "5.000,00".
            assertEquals("300,00", lineas.get(0)[15]);
            assertEquals("5.000,00", lineas.get(0)[24]);

            f.setF_modelo("AXIO");
            f.setF_costo_total(6500.5);
            // 6500.5 comes back as "6.500,50" in column 24.
            DaoFiniquito.modifyDetalles(conn, f, idCab, "FIN-100");
            lineas = DaoFiniquito.buscarFiniquitos(900, idCab);
            assertEquals("AXIO|FIN-100", lineas.get(0)[1] + "|" + lineas.get(0)[4]);
            assertEquals("6.500,50", lineas.get(0)[24]);
            assertEquals("VITZ|FIN-1000", lineas.get(1)[1] + "|" + lineas.get(1)[4]);
        }
    }

    @Test
    public void leeLosVehiculosDeUnDespachoDeLaVista() throws Exception {
        // Old FIN- purchases are cleared first so the view returns only the two rows inserted
        // here; RETURNING hands back the new dispatch id, which is then used as dp.
        ejecutar("DELETE FROM detalle_compra WHERE dc_chasis LIKE 'FIN-%'");
        int dp = Integer.parseInt(valor("INSERT INTO despacho (dp_despacho, dp_nrodespacho, dp_chofer, dp_finiquitoid) VALUES ('7', '24005IC1', 'RAMON', 0) RETURNING dp_id"));
        ejecutar("INSERT INTO detalle_compra (dc_marca, dc_modelo, dc_anio, dc_chasis, dc_volante, dc_despachoid, dc_precio_cv, dc_comision_agente_a, dc_comision_agente_e) VALUES "
                + "('TOYOTA', 'VITZ', '2015', 'FIN-1', 0, " + dp + ", 800, 100, 50), ('TOYOTA', 'AXIO', '2016', 'FIN-2', 1, " + dp + ", 900, 10, 0)");

        List<String[]> filas = DaoFiniquito.buscarVistaFiniquito(dp);
        assertEquals(2, filas.size());
        assertEquals("AXIO", filas.get(0)[1]);
        // The two rows differ in dc_volante (1 against 0), and column 20 comes back as "0" for the
        // first row but "800,00" for the second.
        assertEquals("0", filas.get(0)[20]);
        assertEquals("800,00", filas.get(1)[20]);
        // 150,00 is the sum of the two agent commissions, 100 + 50; the single-vehicle lookup
        // gives the same figure at index 18.
        assertEquals("150,00", filas.get(1)[15]);
        assertEquals(2, DaoFiniquito.comprasVistaFiniquito(dp).size());

        String[] una = DaoFiniquito.buscarVistaFiniquitoIndividual(dp, "FIN-1");
        assertEquals("VITZ", una[0]);
        assertEquals("150,00", una[18]);

        // The dispatch was inserted with dp_finiquitoid 0. Column 0 is compared as a String, so
        // the model holds ids as text.
        DefaultTableModel abiertos = DaoFiniquito.BuscarDespachoFiniquito(0);
        boolean esta = false;
        for (int i = 0; i < abiertos.getRowCount(); i++) {
            esta |= String.valueOf(dp).equals(abiertos.getValueAt(i, 0));
        }
        assertTrue(esta);
    }
}
