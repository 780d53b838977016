package unnamed;

import java.io.File;
import java.util.List;

import com2.FileTransferHandler;

/**
 * Uploads local files and folders, dropped or pasted, into the folder the browser shows.
 */
public class FileDropHandler extends FileTransferHandler {

    private static final long serialVersionUID = 1L;

    final FileBrowserPanel browser;

    FileDropHandler(FileBrowserPanel browser) {
        this.browser = browser;
    }

    @Override
    public boolean importFiles(List<File> files) {
        String remoteRoot = browser.treeModel.getRootNode().getPath();
        for (File local : files) {
            FileItem item = local.isDirectory() ? new DirNode() : new FileItem();
            item.setPath(local.getPath());
            browser.collectFiles(local.getParent(), remoteRoot, item);
        }
        return true;
    }
}
