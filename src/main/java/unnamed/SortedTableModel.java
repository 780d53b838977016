package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * The rows of a {@link SortedTable}; each column is named by its id.
 */
public class SortedTableModel extends DefaultTableModel {

    private static final long serialVersionUID = 1L;

    public SortedTableModel(String... columnIds) {
        super(columnIds, 0);
    }

    public String getColumnId(int column) {
        return getColumnName(column);
    }
}
