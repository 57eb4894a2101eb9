/*
 * Follows a due-date change for credit 7001 from start to end. It seeds three installments, the
 * first already paid. It saves a header for a 15-day change and one detail row per installment
 * with its old and new date, then applies the change, reverts it and finally annuls the header.
 * After each step it reads the dates or flags back from the database.
 */
package Controler;

import static org.junit.Assert.*;
import static pruebas.BaseDatos.*;

import Model.Cabe_cambiofechaVO;
import Model.Deta_cambiofechaVO;
import java.sql.Connection;
import jdbc.Conexion;
import org.junit.Test;
import pruebas.Dialogos;

public class DAOcambioFechaTest {

    @Test
    public void registraAplicaRevierteYAnulaUnCambioDeFecha() throws Exception {
        Dialogos.iniciar();
        // The installments of 7001 are deleted and inserted again, so each run starts from the
        // same three dates.
        ejecutar("DELETE FROM vencuota WHERE vcta_nrocredito = 7001",
                "INSERT INTO vencuota (vcta_nro, vcta_numcuota, vcta_nrocredito, vcta_fechavenci, vcta_pagado) VALUES "
                + "(70011, 1, 7001, '10/01/2026', 1), (70012, 2, 7001, '10/02/2026', 0), (70013, 3, 7001, '10/03/2026', 0)");
        int id;
        try (Connection conn = Conexion.conectar()) {
            Cabe_cambiofechaVO cab = new Cabe_cambiofechaVO();
            cab.setCa_cedula("1234567");
            cab.setCa_nombre("JUAN PEREZ");
            cab.setCa_credito(7001);
            cab.setCa_detalle("PEDIDO DEL CLIENTE");
            cab.setCa_dias(15);
            cab.setCa_medio("");
            cab.setCa_nro_compro("");
            cab.setCa_fecha("01/02/2026");
            cab.setCa_maquina("PC");
            id = DAOcambioFecha.insertarCabecera(conn, cab);
            assertTrue(id > 0);
            for (int cuota = 1; cuota <= 3; cuota++) {
                Deta_cambiofechaVO det = new Deta_cambiofechaVO();
                det.setDe_idcebecera(id);
                det.setDe_couta(cuota);
                det.setDe_codventa(70010 + cuota);
                // The dates are built as "10/0" plus the installment number, which yields valid
                // dates only for installments 1 to 9.
                det.setDe_fechaactual("10/0" + cuota + "/2026");
                det.setDe_fechanueva("25/0" + cuota + "/2026");
                DAOcambioFecha.insertDetalle(conn, det);
            }
            DAOcambioFecha.cambiarFecha(conn, 7001);
        }
        String fechas = "SELECT string_agg(vcta_fechavenci, ' ' ORDER BY vcta_nro) FROM vencuota WHERE vcta_nrocredito = 7001";
        // Only the unpaid installments 2 and 3 move to the 25th; installment 1, marked paid, keeps
        // 10/01/2026 even though it has a detail row.
        assertEquals("10/01/2026 25/02/2026 25/03/2026", valor(fechas));

        DAOcambioFecha.cambiarFechaAnterior(id);
        // Reverting by header id puts the old detail dates back on the installments.
        assertEquals("10/01/2026 10/02/2026 10/03/2026", valor(fechas));

        DAOcambioFecha.anular(id);
        assertEquals("1", valor("SELECT ca_borrado FROM cabe_cambiofecha WHERE ca_id = " + id));
        // Annulling sets ca_borrado to 1 and must show "ANULADO CON EXITO" as the last message.
        assertEquals("ANULADO CON EXITO", Dialogos.ultimo());
    }
}
