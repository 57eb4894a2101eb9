package javax.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** A text field for decimal amounts ("1.234,50"): only digits, dots and one comma may be typed. */
public class jTextFieldDouble extends JTextField {

    public jTextFieldDouble() {
        setHorizontalAlignment(RIGHT);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                if (!Character.isDigit(c) && c != '.' && c != KeyEvent.VK_BACK_SPACE
                        && (c != ',' || getText().contains(","))) {
                    e.consume();
                }
            }
        });
    }
}
