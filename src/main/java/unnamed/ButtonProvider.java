package unnamed;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;

/**
 * The bar of buttons beside a terminal session's command line; it makes them, and a reset of the
 * connection takes them away.
 */
public class ButtonProvider extends javax.swing.JPanel {

    private static final long serialVersionUID = 1L;

    public ButtonProvider() {
        super(new FlowLayout(FlowLayout.LEFT, 2, 0));
    }

    /** A new button in the bar. */
    public JButton createButton() {
        JButton button = new JButton("\u25be");
        button.setFocusable(false);
        add(button);
        return button;
    }

    /** The bar and its buttons together. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (Component button : getComponents()) {
            button.setEnabled(enabled);
        }
    }

    /** Takes the buttons away. */
    public void reset() {
        removeAll();
    }

    /** Shows the bar as it is now. */
    public void refresh() {
        revalidate();
        repaint();
    }
}
