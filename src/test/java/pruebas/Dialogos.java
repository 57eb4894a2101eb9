package pruebas;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/** Test helper: answers the JOptionPane dialogs that the screens show (one tick after they appear), and keeps their messages. */
public class Dialogos {

    /**
     * Appended on the event thread by the timer.
     */
    public static final List<String> mensajes = new ArrayList<>();
    /** Answers for the next dialogs, in order: an Integer option, or a String for an input dialog; OK / YES when empty. */
    public static final LinkedList<Object> respuestas = new LinkedList<>();
    private static Timer timer;
    /**
     * Weak keys let closed panes be collected; a pane in the set has been seen on an earlier tick.
     */
    private static final java.util.Set<JOptionPane> vistos = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    public static synchronized void iniciar() {
        mensajes.clear();
        respuestas.clear();
        // One timer serves all tests; later calls only clear the messages and answers.
        if (timer == null) {
            // A Swing timer fires on the event thread, which keeps running while a modal dialog
            // waits.
            timer = new Timer(100, e -> cerrar());
            timer.start();
        }
    }

    private static void cerrar() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                JOptionPane pane = buscar(((JDialog) w).getContentPane());
                Object valor = pane == null ? null : pane.getValue();
                // A value already set means the dialog was answered before its modal loop began.
                if (valor != null && valor != JOptionPane.UNINITIALIZED_VALUE) {
                    w.setVisible(false); // answered before its modal loop began: hide it again
                } else if (pane != null && !vistos.add(pane)) {
                    mensajes.add(String.valueOf(pane.getMessage()));
                    // With no queued answer, option 0 answers OK or YES.
                    Object r = respuestas.isEmpty() ? Integer.valueOf(0) : respuestas.removeFirst();
                    // A String fills an input dialog, then OK (0) closes it.
                    if (r instanceof String) {
                        pane.setInputValue(r);
                        r = Integer.valueOf(0);
                    } else if (pane.getOptions() != null) {
                        // The Integer is an index into the options, so it must be within their
                        // range.
                        r = pane.getOptions()[(Integer) r]; // a dialog with its own options answers with the option itself
                    }
                    pane.setValue(r);
                }
            }
        }
    }

    private static JOptionPane buscar(Container c) {
        if (c instanceof JOptionPane) {
            return (JOptionPane) c;
        }
        for (Component h : c.getComponents()) {
            if (h instanceof JOptionPane) {
                return (JOptionPane) h;
            }
            if (h instanceof Container) {
                JOptionPane p = buscar((Container) h);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Waits up to five seconds for a message that contains the text. */
    public static void esperarMensaje(String texto) throws InterruptedException {
        // 50 tries 100 ms apart make the five seconds.
        for (int i = 0; i < 50; i++) {
            synchronized (mensajes) {
                for (String m : mensajes) {
                    if (m.contains(texto)) {
                        return;
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no se mostró '" + texto + "': " + mensajes);
    }

    /** The last message shown. */
    public static String ultimo() {
        return mensajes.isEmpty() ? null : mensajes.get(mensajes.size() - 1);
    }
}
