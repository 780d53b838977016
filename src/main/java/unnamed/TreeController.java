package unnamed;

import java.awt.CardLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * Shows one page at a time. Also the flag holder of the tree dialogs: while locked, a tree selection shows only the
 * first matching page.
 */
public class TreeController extends JPanel {

    private static final long serialVersionUID = 1L;

    private static boolean locked;

    public TreeController() {
        super(new CardLayout());
    }

    public static boolean isLocked() {
        return locked;
    }

    /**
     * Shows the page, adding it first if it is new.
     */
    public void show(Component page) {
        if (page.getParent() != this) {
            add(page, String.valueOf(System.identityHashCode(page)));
        }
        ((CardLayout) getLayout()).show(this, String.valueOf(System.identityHashCode(page)));
    }
}
