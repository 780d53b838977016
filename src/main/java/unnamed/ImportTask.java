package unnamed;

import java.awt.Component;
import java.util.ArrayList;

/**
 * What {@link FileBrowserPanel#openItems} does with a folder: as {@link FileBrowserPanel#deleteItems}, it is
 * deleted with everything in it.
 */
class ImportTask extends ImportRetryTask {

    ImportTask(FileBrowserPanel browser, RemoteFileSession session, String folderPath, ArrayList<RemoteEntry> entries,
            ProgressDialog progress, DirNode folder, boolean move, Component owner) {
        super(browser, session, folderPath, entries, progress, folder, move, owner);
    }
}
