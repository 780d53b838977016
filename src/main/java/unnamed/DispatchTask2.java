package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Uploads local folders and files below a local root into a remote folder: makes the folders, then queues the
 * files.
 */
class DispatchTask2 implements Runnable {

    final FileBrowserPanel browser;
    final ArrayList<File> folders;
    final String localRoot;
    final String remoteRoot;
    final ArrayList<File> files;

    DispatchTask2(FileBrowserPanel browser, ArrayList<File> folders, String localRoot, String remoteRoot,
            ArrayList<File> files) {
        this.browser = browser;
        this.folders = folders;
        this.localRoot = localRoot;
        this.remoteRoot = remoteRoot;
        this.files = files;
    }

    public void run() {
        try {
            for (File folder : folders) {
                String remote = StringUtils2.toRemotePath(remoteRoot + folder.getPath().substring(localRoot.length()));
                if (!browser.getPrimarySource().exists(remote)) {
                    browser.getPrimarySource().createDirectory(remote);
                }
            }
            for (File file : files) {
                browser.createFileEntryNoDelete(file, localRoot, remoteRoot);
            }
        } catch (Exception e) {
            InvokeAndShowErrorTask.show(browser, e);
        }
    }
}
