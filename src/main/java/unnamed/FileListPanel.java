package unnamed;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

/**
 * A page that lists the files of a folder of the project cache in a {@link HoverTable}; a double click
 * opens a file beside the page. The list is read again whenever the cache changes.
 */
public class FileListPanel extends Resources implements CacheListener {

    private static final long serialVersionUID = 1L;

    final File folder;
    final DefaultTableModel files = new DefaultTableModel(0, 1) {
        private static final long serialVersionUID = 1L;

        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    final HoverTable table = new HoverTable(this);

    FileListPanel(File folder) {
        super();
        this.folder = folder;
        setLayout(new BorderLayout());
        table.setModel(files);
        add(new JScrollPane(table), BorderLayout.CENTER);
        reload();
        App.getInstance().getBus().getDispatcher().addListener(this);
    }

    /**
     * The page the list is shown on.
     */
    public TabPage getCurrentEntry() {
        return page;
    }

    public void cacheChanged(CacheEvent event) {
        reload();
    }

    void reload() {
        files.setRowCount(0);
        File[] list = folder.listFiles();
        for (File file : list == null ? new File[0] : list) {
            files.addRow(new Object[] {file});
        }
        table.refresh();
    }
}
