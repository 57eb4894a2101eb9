package pruebas;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

/** Test helper: the text of the report that a screen shows in JasperViewer. */
public class Reportes {

    /** Waits for the viewer, closes it and returns the text of its filled pages. */
    public static String texto() throws Exception {
        JasperViewer visor = Pantallas.esperar(JasperViewer.class);
        JRViewerController contexto = Pantallas.campo(Pantallas.campo(visor, "viewer"), "viewerContext");
        JasperPrint impreso = contexto.getJasperPrint();
        // The JasperPrint is already held, so the window can close before its pages are read.
        visor.dispose();
        StringBuilder texto = new StringBuilder();
        for (JRPrintPage pagina : impreso.getPages()) {
            agregar(texto, pagina.getElements());
        }
        return texto.toString();
    }

    private static void agregar(StringBuilder texto, java.util.List<JRPrintElement> elementos) {
        for (JRPrintElement e : elementos) {
            if (e instanceof JRPrintText) {
                // getFullText gives the whole value even when the box truncated it; each element
                // becomes one line. Images and lines are skipped.
                texto.append(((JRPrintText) e).getFullText()).append('\n');
            } else if (e instanceof JRPrintFrame) {
                // Frames hold their own elements, so recurse to collect nested text in the same
                // order.
                agregar(texto, ((JRPrintFrame) e).getElements());
            }
        }
    }
}
