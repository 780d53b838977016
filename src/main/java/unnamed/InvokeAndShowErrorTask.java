package unnamed;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Lists the folder shown anew; tells the user when the session cannot.
 */
class InvokeAndShowErrorTask implements Runnable {

    final FileBrowserPanel browser;

    InvokeAndShowErrorTask(FileBrowserPanel browser) {
        this.browser = browser;
    }

    public void run() {
        try {
            browser.getPrimarySource().ensureConnected();
            browser.refreshPath(browser.path, false, true);
        } catch (Exception e) {
            show(browser, e);
        }
    }

    static void show(FileBrowserPanel browser, Exception e) {
        SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(browser, e.getMessage()));
    }
}
