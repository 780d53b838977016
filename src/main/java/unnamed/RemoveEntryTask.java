package unnamed;

/**
 * What {@link FileBrowserPanel#openItems} does with a file: as {@link FileBrowserPanel#deleteItems}, it is deleted.
 */
class RemoveEntryTask extends RemoveFolderTask {

    RemoveEntryTask(FileBrowserPanel browser, FileItem file) {
        super(browser, file);
    }
}
