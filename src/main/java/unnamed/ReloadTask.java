package unnamed;

/**
 * Drops a closed browser'\''s references, a while after it was closed.
 */
class ReloadTask implements Runnable {

    final FileBrowserPanel browser;

    ReloadTask(FileBrowserPanel browser) {
        this.browser = browser;
    }

    public void run() {
        browser.reset();
    }
}
