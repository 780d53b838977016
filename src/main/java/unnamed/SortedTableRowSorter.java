package unnamed;

import javax.swing.table.TableRowSorter;

/**
 * Sorts a {@link SortedTable}; after each sort the row the table keeps as selected is selected again.
 */
class SortedTableRowSorter extends TableRowSorter<SortedTableModel> {

    final SortedTable owner;

    SortedTableRowSorter(SortedTable owner, SortedTableModel model) {
        super(model);
        this.owner = owner;
    }

    @Override
    public void sort() {
        super.sort();
        int row = owner.getSelectedIndex();
        if (row > -1 && row < getModelRowCount()) {
            int view = convertRowIndexToView(row);
            owner.getSelectionModel().setSelectionInterval(view, view);
        }
    }
}
