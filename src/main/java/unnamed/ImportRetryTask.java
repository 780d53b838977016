package unnamed;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Deletes a remote folder with everything in it, showing each item in the progress dialog; then the tree and the
 * table show the folder gone.
 */
class ImportRetryTask implements Runnable {

    final FileBrowserPanel browser;
    final RemoteFileSession session;
    final String folderPath;
    final ArrayList<RemoteEntry> entries;
    final ProgressDialog progress;
    final DirNode folder;
    final boolean move;
    final Component owner;

    ImportRetryTask(FileBrowserPanel browser, RemoteFileSession session, String folderPath,
            ArrayList<RemoteEntry> entries, ProgressDialog progress, DirNode folder, boolean move, Component owner) {
        this.browser = browser;
        this.session = session;
        this.folderPath = folderPath;
        this.entries = entries;
        this.progress = progress;
        this.folder = folder;
        this.move = move;
        this.owner = owner;
    }

    public void run() {
        SwingUtilities.invokeLater(() -> progress.setVisible(true));
        try {
            session.collectFiles(folderPath, entries, progress, true);
            session.deleteFiles(entries, progress);
            session.removeDirectory(folderPath);
            browser.tree.removeFolder(folderPath);
            browser.refreshPath(StringUtils2.parentOf(folderPath), false, false);
        } catch (Exception e) {
            InvokeAndShowErrorTask.show(browser, e);
        } finally {
            SwingUtilities.invokeLater(progress::dispose);
        }
    }
}
