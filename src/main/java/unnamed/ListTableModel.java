package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * A table of list entries, one a row; each column is named by its key, and every column of a row holds the
 * entry itself.
 */
public class ListTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    final String[] columnKeys;
    final List<ListEntry> entries = new ArrayList<ListEntry>();

    public ListTableModel(String... columnKeys) {
        this.columnKeys = columnKeys;
    }

    public String getColumnKey(int column) {
        return columnKeys[column];
    }

    public int getRowCount() {
        return entries.size();
    }

    public int getColumnCount() {
        return columnKeys.length;
    }

    public ListEntry getEntry(int row) {
        return entries.get(row);
    }

    /**
     * Shows these entries instead of those shown.
     */
    public void setEntries(List<ListEntry> list) {
        entries.clear();
        entries.addAll(list);
        fireTableDataChanged();
    }

    public Object getValueAt(int row, int column) {
        return getEntry(row);
    }

    /**
     * Adds an entry named by the key, with the value as its path and the type as its label. The row is added on
     * the Swing thread, so this may be called from any thread.
     */
    public void addEntry(String key, String value, String type) {
        add(entryOf(key, value, type));
    }

    /**
     * Adds an entry as {@link #addEntry} does for a remote folder: with the number of its files if counted, and
     * with the label given, unless that is null, instead of the type.
     */
    public void addEntryWithNode(String key, String value, String type, boolean counted, DirNode node, String label) {
        ListEntry entry = entryOf(key, value, label != null ? label : type);
        if (counted) {
            entry.setCount(node.getFiles().size());
        }
        add(entry);
    }

    static ListEntry entryOf(String key, String value, String label) {
        ListEntry entry = new ListEntry();
        entry.setName(key);
        entry.setPath(value);
        entry.setLabel(label);
        return entry;
    }

    void add(ListEntry entry) {
        SwingUtilities.invokeLater(() -> {
            entries.add(entry);
            fireTableRowsInserted(entries.size() - 1, entries.size() - 1);
        });
    }
}
