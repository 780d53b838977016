package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lists the folder shown anew, in the tree and the table.
 */
class NavigateAction implements ActionListener {

    final FileBrowserPanel browser;

    NavigateAction(FileBrowserPanel browser) {
        this.browser = browser;
    }

    public void actionPerformed(ActionEvent e) {
        browser.refreshTree();
    }
}
