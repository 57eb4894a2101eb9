/*
 * Builds plain-text tickets and sends them to the print service named by the configuration key
 * impresora.ticket. ticReciAdelanto reads the company settings and the employee, and lays out the
 * advance receipt with the amount in figures and in words. It then hands the text to imprimir.
 */
package Util;

import Controler.DAOEmpleado;
import Controler.DAOParametro;
import Model.EmpleadoVO;
import Model.ParametroVO;
import java.nio.charset.StandardCharsets;
import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;
import jdbc.Conexion;

/** Tickets, laid out as text and sent through javax.print to the printer named in the settings (impresora.ticket). */
public class ImprimirTicket {

    private final utGen ut = new utGen();

    /** The receipt of an advance. */
    public void ticReciAdelanto(String nro, int usuario, int empleado, double monto) {
        ParametroVO par = DAOParametro.busca();
        EmpleadoVO emp = DAOEmpleado.buscaEmpl(empleado);
        // The words come from the amount rounded to a whole number, e.g. 1500.6 shows MONTO
        // 1.500,60 but spells 1501.
        String texto = ut.trim(par.getRazon()) + "\n"
                + "RUC: " + ut.trim(par.getRuc()) + "\n"
                + "--------------------------------\n"
                + "RECIBO DE ADELANTO NRO: " + nro + "\n"
                + "FECHA: " + ut.fechaActual() + " " + ut.getHora() + "\n"
                + "EMPLEADO: " + empleado + " - " + ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido()) + "\n"
                + "MONTO: " + ut.cambDecimal(monto) + "\n"
                + "SON: " + new NtoLetras().toLetras(Math.round(monto)) + "\n"
                + "USUARIO: " + usuario + "\n\n\n"
                + "      ----------------------\n"
                + "               FIRMA\n\n\n";
        imprimir(texto);
    }

    private void imprimir(String texto) {
        String nombre = Conexion.config("impresora.ticket");
        // The name is matched ignoring case. The first matching service gets the job, and the
        // method returns whether printing worked or not.
        for (PrintService impresora : PrintServiceLookup.lookupPrintServices(null, null)) {
            if (impresora.getName().equalsIgnoreCase(nombre)) {
                try {
                    // The text goes as UTF-8 bytes with the AUTOSENSE flavor, which leaves the
                    // service to detect the format.
                    impresora.createPrintJob().print(new SimpleDoc(texto.getBytes(StandardCharsets.UTF_8), DocFlavor.BYTE_ARRAY.AUTOSENSE, null), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(null, "Error al imprimir: " + e.getMessage());
                }
                return;
            }
        }
        // Reached only when no installed service has the configured name.
        JOptionPane.showMessageDialog(null, "No se encontró la impresora " + nombre);
    }
}
