package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Goes to the folder above the one shown.
 */
class UpAction implements ActionListener {

    final FileBrowserPanel browser;

    UpAction(FileBrowserPanel browser) {
        this.browser = browser;
    }

    public void actionPerformed(ActionEvent e) {
        browser.refreshPath(StringUtils2.parentOf(browser.path), false, true);
    }
}
