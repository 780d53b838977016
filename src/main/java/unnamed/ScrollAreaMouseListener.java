package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click beside the table's rows clears the selection.
 */
class ScrollAreaMouseListener extends MouseAdapter {

    final FileBrowserPanel browser;

    ScrollAreaMouseListener(FileBrowserPanel browser) {
        this.browser = browser;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        browser.table.clearSelection();
    }
}
