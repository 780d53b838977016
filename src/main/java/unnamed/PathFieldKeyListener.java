package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter in the address field goes to the path typed.
 */
class PathFieldKeyListener extends KeyAdapter {

    final FileBrowserPanel browser;

    PathFieldKeyListener(FileBrowserPanel browser) {
        this.browser = browser;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            browser.refreshPath(browser.addressField.getText().trim(), false, true);
        }
    }
}
