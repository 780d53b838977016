package unnamed;

/**
 * Paints the launcher's list again with its entries as they are now, keeping the selection.
 */
class ListTableRefresher implements Runnable {

    final ListTable table;

    ListTableRefresher(ListTable table) {
        this.table = table;
    }

    public void run() {
        int selected = table.getSelectedRow();
        table.getModel().fireTableRowsUpdated(0, table.getRowCount() - 1);
        if (selected >= 0 && selected < table.getRowCount()) {
            table.setRowSelectionInterval(selected, selected);
        }
    }
}
