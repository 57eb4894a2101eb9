package pruebas;

import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import javax.swing.SwingUtilities;

/** Test helper: reaches a screen's widgets and handlers, and the windows that it opens. */
public class Pantallas {

    /** The field (widget) of that name of the object, or of the class when obj is a Class. */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object obj, String nombre) throws Exception {
        // When obj is a Class, the field is read as a static one with a null receiver.
        Class<?> c = obj instanceof Class ? (Class<?>) obj : obj.getClass();
        // getDeclaredField sees only one class, so the search climbs the superclasses until none
        // is left.
        while (true) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(obj instanceof Class ? null : obj);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null) {
                    throw e;
                }
            }
        }
    }

    /** Calls the method of that name (a handler, say) with the arguments. */
    public static Object llamar(Object obj, String nombre, Object... args) throws Exception {
        // The first method with the name and argument count wins; overloads of the same count are
        // not told apart by type.
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(nombre) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(obj, args);
                }
            }
        }
        throw new NoSuchMethodException(nombre);
    }

    /** Presses the key on the component, as the user would. */
    public static void tecla(java.awt.Component c, int codigo) {
        // Only KEY_PRESSED is sent, so listeners that react to typed or released keys do not see
        // it.
        c.dispatchEvent(new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo,
                java.awt.event.KeyEvent.CHAR_UNDEFINED));
    }

    /** In a search dialog: types the text, searches, and chooses the first row with Enter. */
    public static void elegir(Util.DialogoBuscador dialogo, String texto) throws Exception {
        javax.swing.JTextField txt = campo(dialogo, "txtBuscar");
        txt.setText(texto);
        // Fires the field's action listeners, as Enter would.
        txt.postActionEvent();
        javax.swing.JTable tabla = campo(dialogo, "tabla");
        // Takes the first row, so the text must make the wanted row come first.
        tabla.setRowSelectionInterval(0, 0);
        tecla(tabla, java.awt.event.KeyEvent.VK_ENTER);
    }

    /** Runs the action later on the event thread: for one that opens a modal dialog. */
    public static void despues(Runnable accion) {
        // Returns at once, so the test thread can find and answer the dialog the action opens.
        SwingUtilities.invokeLater(accion);
    }

    /** Clicks the button (a field of the screen) on the event thread, and returns the window of that class it opens. */
    public static <T extends Window> T abrir(Object pantalla, String boton, Class<T> tipo) throws Exception {
        // The button is looked up on the test thread; only the click runs on the event thread.
        despues(((javax.swing.AbstractButton) campo(pantalla, boton))::doClick);
        return esperar(tipo);
    }

    /** The showing window of that class, waiting for it up to five seconds. */
    @SuppressWarnings("unchecked")
    public static <T extends Window> T esperar(Class<T> tipo) throws Exception {
        for (int i = 0; i < 50; i++) {
            for (Window w : Window.getWindows()) {
                // Showing only, so hidden or closed windows of the class left by earlier tests are
                // ignored.
                if (tipo.isInstance(w) && w.isShowing()) {
                    return (T) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no se abrió " + tipo.getSimpleName());
    }

    /** Answers the file chooser that the screen opens with that file (or folder). */
    public static void elegirArchivo(java.io.File archivo) throws Exception {
        for (int i = 0; i < 50; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof javax.swing.JDialog) {
                    javax.swing.JFileChooser chooser = buscar(((javax.swing.JDialog) w).getContentPane());
                    if (chooser != null) {
                        // Chooses and approves on the event thread and returns once that is done.
                        javax.swing.SwingUtilities.invokeAndWait(() -> {
                            chooser.setSelectedFile(archivo);
                            chooser.approveSelection();
                        });
                        return;
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no se abrió el selector de archivos");
    }

    /**
     * Depth-first: returns the first chooser among the children, never c itself.
     */
    private static javax.swing.JFileChooser buscar(java.awt.Container c) {
        for (java.awt.Component h : c.getComponents()) {
            if (h instanceof javax.swing.JFileChooser) {
                return (javax.swing.JFileChooser) h;
            }
            if (h instanceof java.awt.Container) {
                javax.swing.JFileChooser f = buscar((java.awt.Container) h);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
