package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import javax.swing.TransferHandler;

/**
 * Uploads local files and folders, dropped or pasted, into the folder the browser shows.
 */
public class FileDropHandler extends TransferHandler {

    private static final long serialVersionUID = 1L;

    final FileBrowserPanel browser;

    FileDropHandler(FileBrowserPanel browser) {
        this.browser = browser;
    }

    @Override
    public boolean canImport(TransferSupport support) {
        return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
    }

    @Override
    public boolean importData(TransferSupport support) {
        try {
            importFiles((List<?>) support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor));
            return true;
        } catch (Exception e) {
            Log.log("Drop not taken: " + e);
            return false;
        }
    }

    void importFiles(List<?> files) {
        String remoteRoot = browser.treeModel.getRootNode().getPath();
        for (Object file : files) {
            File local = (File) file;
            FileItem item = local.isDirectory() ? new DirNode() : new FileItem();
            item.setPath(local.getPath());
            browser.collectFiles(local.getParent(), remoteRoot, item);
        }
    }
}
