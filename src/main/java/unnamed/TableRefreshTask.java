package unnamed;

/**
 * Shows the folder shown in the table again, with the new item at the path selected.
 */
class TableRefreshTask implements Runnable {

    final FileBrowserPanel browser;
    final DirNode folder;
    final String path;

    TableRefreshTask(FileBrowserPanel browser, DirNode folder, String path) {
        this.browser = browser;
        this.folder = folder;
        this.path = path;
    }

    public void run() {
        new ReloadFilesTask(browser.table).run();
        browser.table.selectPath(path);
    }
}
