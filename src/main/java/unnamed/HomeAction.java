package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Goes to the folder the session started in.
 */
class HomeAction implements ActionListener {

    final FileBrowserPanel browser;

    HomeAction(FileBrowserPanel browser) {
        this.browser = browser;
    }

    public void actionPerformed(ActionEvent e) {
        browser.refreshPath(browser.getPrimarySource().getCurrentDir(), false, true);
    }
}
