/*
 * Checks DAOChapa_provisoria on the live database. insert returns the new id, modify overwrites
 * the row with that id, and AsignarPago marks the plate as settled with today's date.
 * verificaChasis and verificarChapa report whether a chassis or a plate number is already stored.
 * Each test first deletes rows whose chassis starts with "TCH-" so reruns start empty.
 */
package Controler;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;

import Model.Chapa_provisoriaVO;
import Util.utGen;
import java.sql.Connection;
import jdbc.Conexion;
import org.junit.Test;

public class DAOChapa_provisoriaTest {

    /**
     * Builds a plate with fixed office, cost 100000, sale price 150000, seller 3 and blank cédula
     * and name; only the number and the chassis vary.
     */
    static Chapa_provisoriaVO chapa(String numero, String chasis) {
        Chapa_provisoriaVO c = new Chapa_provisoriaVO();
        c.setCh_numero(numero);
        c.setCh_escribania("ESCRIBANIA SUR");
        c.setCh_costo(100000);
        c.setCh_precio_venta(150000);
        c.setCh_chasis(chasis);
        c.setCh_cedula("");
        c.setCh_nombre("");
        c.setCh_fecha("01/02/2026");
        c.setCh_maquina("PC");
        c.setCh_vendedor(3);
        return c;
    }

    @Test
    public void registraModificaYLiquidaUnaChapa() throws Exception {
        ejecutar("DELETE FROM chapa_provisoria WHERE ch_chasis LIKE 'TCH-%'");
        try (Connection conn = Conexion.conectar()) {
            int id = DAOChapa_provisoria.insert(chapa("ABCD123", "TCH-1"), conn);
            assertTrue(id > 0);
            assertEquals("ABCD123|ESCRIBANIA SUR|100000|150000|3", valor("SELECT ch_numero||'|'||ch_escribania||'|'||ch_costo||'|'||ch_precio_venta||'|'||ch_vendedor FROM chapa_provisoria WHERE ch_id = " + id));

            Chapa_provisoriaVO cambio = chapa("123ABCD", "TCH-2");
            cambio.setCh_ganancia(70000);
            assertTrue(DAOChapa_provisoria.modify(cambio, conn, id));
            // The values read back must be the new number, the new chassis and the profit 70000
            // for the same id.
            assertEquals("123ABCD|TCH-2|70000", valor("SELECT ch_numero||'|'||ch_chasis||'|'||ch_ganancia FROM chapa_provisoria WHERE ch_id = " + id));

            DAOChapa_provisoria.AsignarPago(conn, id);
            // Settling sets ch_liquidado to 1 and the settlement date to the date that
            // utGen.fechaActual gives.
            assertEquals("1|" + new utGen().fechaActual(), valor("SELECT ch_liquidado||'|'||ch_fehcaliquidacion FROM chapa_provisoria WHERE ch_id = " + id));
        }
    }

    @Test
    public void distingueChasisYChapaTomadosDeLosLibres() throws Exception {
        ejecutar("DELETE FROM chapa_provisoria WHERE ch_chasis LIKE 'TCH-%'");
        try (Connection conn = Conexion.conectar()) {
            DAOChapa_provisoria.insert(chapa("ZXCV987", "TCH-3"), conn);
        }
        assertTrue(DAOChapa_provisoria.verificaChasis("TCH-3"));
        assertFalse(DAOChapa_provisoria.verificaChasis("TCH-4"));
        // The plate check finds the lower-case "zxcv987" against the stored "ZXCV987", so it is
        // expected to ignore case.
        assertTrue(DAOChapa_provisoria.verificarChapa("zxcv987"));
        assertFalse(DAOChapa_provisoria.verificarChapa("ZXCV988"));
    }
}
