package unnamed;

import javax.swing.JButton;

/**
 * A flat button without border or focus, as used in tool bars and tabs.
 */
public class ToolbarButton extends JButton {

    private static final long serialVersionUID = 1L;

    public ToolbarButton(String text) {
        super(text);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusable(false);
        setOpaque(false);
    }
}
