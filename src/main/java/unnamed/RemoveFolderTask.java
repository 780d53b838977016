package unnamed;

/**
 * Deletes a remote file; then the table shows it gone.
 */
class RemoveFolderTask implements Runnable {

    final FileBrowserPanel browser;
    final FileItem file;

    RemoveFolderTask(FileBrowserPanel browser, FileItem file) {
        this.browser = browser;
        this.file = file;
    }

    public void run() {
        try {
            browser.getPrimarySource().deleteFile(file.getPath());
            browser.tree.removeFile(file.getPath());
        } catch (Exception e) {
            InvokeAndShowErrorTask.show(browser, e);
        }
    }
}
