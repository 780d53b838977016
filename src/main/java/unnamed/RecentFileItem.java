package unnamed;

import javax.swing.JMenuItem;

/**
 * An item of the recent-files popup: a path to open again, or the item that browses for another.
 */
class RecentFileItem extends JMenuItem {

    private static final long serialVersionUID = 1L;

    RecentFileItem(String text) {
        super(text);
    }
}
