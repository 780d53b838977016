package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Uploads the local files on the clipboard into the folder shown.
 */
class PasteAction implements ActionListener {

    final FileBrowserPanel browser;

    PasteAction(FileBrowserPanel browser) {
        this.browser = browser;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            browser.table.createDropHandler().importFiles((java.util.List<java.io.File>) java.awt.Toolkit.getDefaultToolkit()
                    .getSystemClipboard().getData(java.awt.datatransfer.DataFlavor.javaFileListFlavor));
        } catch (Exception ex) {
            Log.log("Nothing to paste: " + ex);
        }
    }
}
