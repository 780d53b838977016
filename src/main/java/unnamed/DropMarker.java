package unnamed;

import javax.swing.JFrame;
import javax.swing.JWindow;

/**
 * The thin bar that shows where a dragged tab would drop.
 */
public class DropMarker extends JWindow {

    private static final long serialVersionUID = 1L;

    public DropMarker(JFrame owner) {
        super(owner);
        setSize(3, 25);
        updateTheme();
    }

    public void updateTheme() {
        getContentPane().setBackground(Theme.selectionBackground);
    }
}
