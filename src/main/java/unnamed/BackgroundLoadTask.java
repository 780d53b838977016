package unnamed;

/**
 * Connects the browser'\''s file session and shows the folder the session starts in.
 */
class BackgroundLoadTask implements Runnable {

    final FileBrowserPanel browser;

    BackgroundLoadTask(FileBrowserPanel browser) {
        this.browser = browser;
    }

    public void run() {
        try {
            RemoteFileSession session = browser.getPrimarySource();
            session.ensureConnected();
            browser.refreshPath(session.getCurrentDir(), false, true);
        } catch (Exception e) {
            InvokeAndShowErrorTask.show(browser, e);
        }
    }
}
