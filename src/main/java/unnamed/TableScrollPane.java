package unnamed;

import javax.swing.JScrollPane;

/**
 * The scroll pane of the remote file browser's table.
 */
class TableScrollPane extends JScrollPane {

    private static final long serialVersionUID = 1L;

    final FileBrowserPanel browser;

    TableScrollPane(FileBrowserPanel browser, BrowserPanel table) {
        super(table);
        this.browser = browser;
    }
}
