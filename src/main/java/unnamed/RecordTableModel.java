package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The folders of a directory, one {@link SyncResult} a row; every column holds the result, and
 * {@link RecordCellRenderer} shows its name, size or entry count.
 */
class RecordTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;
    private static final String[] COLUMNS = {"Folder", "Size", "Entries"};

    final List<SyncResult> results = new ArrayList<SyncResult>();

    RecordTableModel(File directory) {
        File[] entries = directory.listFiles(File::isDirectory);
        for (File folder : entries == null ? new File[0] : entries) {
            results.add(new SyncResult(folder));
        }
    }

    public int getRowCount() {
        return results.size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return SyncResult.class;
    }

    public Object getValueAt(int row, int column) {
        return results.get(row);
    }
}
