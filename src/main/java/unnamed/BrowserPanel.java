package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableRowSorter;

/**
 * The table of the remote file browser: the folders and files of the folder shown (a {@link FileTreeTableModel}),
 * folders first, sorted by the column the user clicks.
 */
public class BrowserPanel extends JTable {

    private static final long serialVersionUID = 1L;

    private static String[] sortKeys;

    FileTreeTableModel treeModel;
    final ViewState viewState = new ViewState(this);

    public static String[] sortKeys() {
        return sortKeys;
    }

    public static void setSortKeys(String[] keys) {
        sortKeys = keys;
    }

    ViewState getViewState() {
        return viewState;
    }

    /**
     * Shows the model's rows; each column sorts by the key that names it.
     */
    public void setTreeModel(FileTreeTableModel model) {
        treeModel = model;
        setModel(model);
        TableRowSorter<FileTreeTableModel> sorter = new TableRowSorter<FileTreeTableModel>(model);
        for (int i = 0; i < model.getColumnCount(); i++) {
            sorter.setComparator(i, new SortComparator(this, model.getColumnHeader(i)));
        }
        setRowSorter(sorter);
    }
}
