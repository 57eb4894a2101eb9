package Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import javax.swing.ImageIcon;
import javax.swing.JTextField;

/** A text field that shows a hint (and an icon of /iconos, "vacio" for none) while it is empty. */
public class JTextFieldHint extends JTextField {

    private final String hint;
    private final ImageIcon icono;

    /** The field takes the font and border of the model field. */
    public JTextFieldHint(JTextField modelo, String icono, String hint) {
        this.hint = hint;
        java.net.URL imagen = getClass().getResource("/iconos/" + icono + ".png");
        this.icono = "vacio".equals(icono) || imagen == null ? null : new ImageIcon(imagen);
        setFont(modelo.getFont());
        setBorder(modelo.getBorder());
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Insets margen = getInsets();
        int x = margen.left;
        if (icono != null) {
            icono.paintIcon(this, g, x, (getHeight() - icono.getIconHeight()) / 2);
            x += icono.getIconWidth() + 2;
        }
        if (getText().isEmpty()) {
            g.setColor(Color.GRAY);
            g.drawString(hint, x, (getHeight() + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
        }
    }
}
