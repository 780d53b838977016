package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Goes back to the folder shown before.
 */
class BackAction implements ActionListener {

    final FileBrowserPanel browser;

    BackAction(FileBrowserPanel browser) {
        this.browser = browser;
    }

    public void actionPerformed(ActionEvent e) {
        if (browser.history.size() > 1) {
            browser.history.remove(browser.history.size() - 1);
            browser.refreshPath(browser.history.get(browser.history.size() - 1), false, true);
        }
    }
}
