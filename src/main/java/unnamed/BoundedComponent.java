package unnamed;

import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * A panel that knows where it wants to be in its container ({@link BoundsLayoutManager} puts it there).
 */
public class BoundedComponent extends JPanel {

    private static final long serialVersionUID = 1L;

    private final Rectangle preferredBounds;

    public BoundedComponent(Rectangle preferredBounds) {
        this.preferredBounds = preferredBounds;
    }

    public Rectangle getPreferredBounds() {
        return preferredBounds;
    }
}
