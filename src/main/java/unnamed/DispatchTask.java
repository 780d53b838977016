package unnamed;

import java.io.File;
import java.util.ArrayList;

import com2.CommandChannel;

/**
 * Uploads local files as one archive: packs them, uploads the archive into the remote folder, unpacks it there
 * and shows the folder again.
 */
class DispatchTask implements Runnable {

    final FileBrowserPanel browser;
    final ItemWriter writer;
    final ArrayList<File> files;
    final String localRoot;
    final String remoteRoot;
    final String archive;

    DispatchTask(FileBrowserPanel browser, ItemWriter writer, ArrayList<File> files, String localRoot,
            String remoteRoot, String archive) {
        this.browser = browser;
        this.writer = writer;
        this.files = files;
        this.localRoot = localRoot;
        this.remoteRoot = remoteRoot;
        this.archive = archive;
    }

    public void run() {
        try {
            writer.write(files, localRoot, archive);
            String remoteArchive = remoteRoot + "/" + new File(archive).getName();
            TransferTask upload = new TransferTask(browser.getSecondarySource(), browser.getProvider(),
                    new File(archive).getParent(), remoteRoot, archive, remoteArchive, false);
            upload.setCompletionListener(() -> {
                try {
                    CommandChannel unpack = browser.getPrimarySource().openOutputStream("tar -xzf " + StringUtils2.quote(remoteArchive)
                            + " -C " + StringUtils2.quote(remoteRoot) + " && rm " + StringUtils2.quote(remoteArchive));
                    unpack.start();
                    unpack.waitFor();
                    unpack.close();
                    browser.refreshPath(remoteRoot, false, false);
                } catch (Exception e) {
                    InvokeAndShowErrorTask.show(browser, e);
                }
            });
            App.getInstance().getTransfers().add(upload);
        } catch (Exception e) {
            InvokeAndShowErrorTask.show(browser, e);
        }
    }
}
