package unnamed;

/**
 * Paints the launcher's list again with its entries as they are now; an update of rows keeps the selection.
 */
class ListTableRefresher implements Runnable {

    final ListTable table;

    ListTableRefresher(ListTable table) {
        this.table = table;
    }

    public void run() {
        table.getModel().fireTableRowsUpdated(0, table.getRowCount() - 1);
    }
}
