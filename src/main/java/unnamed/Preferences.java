package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * The scrolled content of a suggestion popup: a table under its header panel.
 */
class Preferences extends JPanel {

    private static final long serialVersionUID = 1L;

    private static boolean compact;

    Preferences() {
        super(new BorderLayout());
        setOpaque(false);
    }

    public static boolean isCompact() {
        return compact;
    }

    void setContent(Component table, Component header) {
        removeAll();
        add(header, BorderLayout.NORTH);
        add(table, BorderLayout.CENTER);
        revalidate();
    }
}
