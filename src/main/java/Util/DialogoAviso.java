/*
 * Shows a yes/no question in a dialog holding a JOptionPane; picking an answer records it and
 * closes the dialog, so a caller of a modal one reads getReturnStatus() once it returns.
 */
package Util;

import javax.swing.JOptionPane;

/** Asks yes or no; getReturnStatus() is 1 for yes. */
public class DialogoAviso extends javax.swing.JDialog {

    private int returnStatus = 0;

    public DialogoAviso(java.awt.Window parent, boolean modal, String mensaje) {
        super(parent, "AVISO", modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        JOptionPane pane = new JOptionPane(mensaje, JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
        pane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, evt -> {
            // YES_OPTION gives 1; NO_OPTION or any other value gives 0.
            returnStatus = Integer.valueOf(JOptionPane.YES_OPTION).equals(evt.getNewValue()) ? 1 : 0;
            dispose();
        });
        setContentPane(pane);
        pack();
        setLocationRelativeTo(parent);
    }

    public int getReturnStatus() {
        return returnStatus;
    }
}
