package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The files opened so far, the latest first; a double click opens one again.
 */
class ItemListPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    final ItemOpener opener;
    final ItemTableModel model = new ItemTableModel();
    final ModelTable table = new ModelTable(this, model);

    ItemListPanel(ItemOpener opener) {
        super(new BorderLayout());
        this.opener = opener;
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * Puts the file first in the list, once.
     */
    void add(File file, int lines) {
        for (int row = 0; row < model.getRowCount(); row++) {
            if (model.getItem(row).path.equals(file.getPath())) {
                model.removeRow(row);
                break;
            }
        }
        model.insertRow(0, new Object[] {new FileRow(lines, (int) file.length(), file.getName(), file.getPath())});
    }

    /** Keeps the height as the panel's preferred height. */
    void setHeight(int height) {
        setPreferredSize(new Dimension(getPreferredSize().width, height));
    }

    void open(FileRow item) {
        opener.open(new TreeItem(new File(item.path)));
    }
}
