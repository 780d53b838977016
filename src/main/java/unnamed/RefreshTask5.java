package unnamed;

import com2.SyncSession;

/**
 * Opens the browser'\''s second file session, the one its transfers run on.
 */
class RefreshTask5 implements Runnable {

    final FileBrowserPanel browser;
    final SyncSession session;

    RefreshTask5(FileBrowserPanel browser, SyncSession session) {
        this.browser = browser;
        this.session = session;
    }

    public void run() {
        try {
            FileBrowserPanel.startSecondary(browser, session);
            browser.getSecondarySource().ensureConnected();
        } catch (Exception e) {
            Log.log("Transfer session not opened: " + e);
        }
    }
}
