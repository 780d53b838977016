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
    FileBrowserPanel browser;
    NodeTree tree;

    public BrowserPanel() {
    }

    /**
     * The file table of a remote file browser; with dragEnabled, rows can be dragged out.
     */
    public BrowserPanel(FileBrowserPanel browser, NodeTree tree, boolean dragEnabled) {
        this.browser = browser;
        this.tree = tree;
        setDragEnabled(dragEnabled);
    }

    public FileTreeTableModel getTreeModel() {
        return treeModel;
    }

    /**
     * The folder or file shown in that row of the view.
     */
    public Object getItemAt(int row) {
        return treeModel.getRowAt(convertRowIndexToModel(row));
    }

    /**
     * Selects the row of the item with that path, if the table shows it.
     */
    public void selectPath(String path) {
        for (int row = 0; row < getRowCount(); row++) {
            if (((FileItem) getItemAt(row)).getPath().equals(path)) {
                setRowSelectionInterval(row, row);
                return;
            }
        }
    }

    public void scrollToRow(int row) {
        scrollRectToVisible(getCellRect(row, 0, true));
    }

    /**
     * Local files dropped on the table are uploaded into the folder it shows.
     */
    public FileDropHandler createDropHandler() {
        return new FileDropHandler(browser);
    }

    /**
     * Shows the folder's items again.
     */
    public void reloadFiles() {
        if (treeModel.getRootNode() != null) {
            treeModel.setRootNode(treeModel.getRootNode());
        }
    }

    public void dispose() {
        FileOps.releaseComponent(this);
        browser = null;
        tree = null;
    }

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
