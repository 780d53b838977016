package unnamed;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The rows of a {@link StyledTable}, each a list of {@link TableValue} cells; it opens the menu of a row.
 */
class DataModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    final JTable table;
    final String[] columns;
    final List<TableValue[]> rows = new ArrayList<TableValue[]>();

    DataModel(JTable table, String... columns) {
        this.table = table;
        this.columns = columns;
    }

    void addRow(String... cells) {
        TableValue[] row = new TableValue[cells.length];
        for (int i = 0; i < cells.length; i++) {
            row[i] = new TableValue(cells[i]);
        }
        rows.add(row);
        fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int column) {
        return columns[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return TableValue.class;
    }

    public Object getValueAt(int row, int column) {
        return rows.get(row)[column];
    }

    /**
     * Opens the row's menu under the row.
     */
    void showRowMenu(int row) {
        if (row < 0) {
            return;
        }
        int viewRow = table.convertRowIndexToView(row);
        Rectangle cell = table.getCellRect(viewRow, 0, true);
        new RowMenu(table, viewRow).show(table, cell.x, cell.y + cell.height);
    }
}
