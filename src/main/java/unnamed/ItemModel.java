package unnamed;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * The items of a {@link RowTable}, one a row; every column of a row holds the item itself.
 */
public class ItemModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    final ArrayList<MenuItemModel> items = new ArrayList<MenuItemModel>();

    /**
     * Adds the item at the end; the caller fires the change once it has added all.
     */
    public void addItem(MenuItemModel item) {
        items.add(item);
    }

    /**
     * Takes every item away; the caller fires the change.
     */
    public void clear() {
        items.clear();
    }

    public int getRowCount() {
        return items.size();
    }

    public int getColumnCount() {
        return 1;
    }

    public Object getValueAt(int row, int column) {
        return items.get(row);
    }

    public void removeRow(int row) {
        items.remove(row);
        fireTableRowsDeleted(row, row);
    }
}
