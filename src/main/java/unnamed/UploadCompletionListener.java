package unnamed;

/**
 * Once an imported file is uploaded, shows its folder again with the file in it.
 */
class UploadCompletionListener implements Runnable {

    final FileBrowserPanel browser;
    final TransferTask task;
    final String remotePath;

    UploadCompletionListener(FileBrowserPanel browser, TransferTask task, String remotePath) {
        this.browser = browser;
        this.task = task;
        this.remotePath = remotePath;
    }

    public void run() {
        browser.refreshPath(StringUtils2.parentOf(remotePath), false, false);
    }
}
