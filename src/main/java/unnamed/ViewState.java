package unnamed;

import javax.swing.JTable;

/**
 * How a table of the file browser shows its rows: with or without its column headers.
 */
class ViewState {

    final JTable table;

    ViewState(JTable table) {
        this.table = table;
    }

    void setShowHeaders(boolean show) {
        table.getTableHeader().setVisible(show);
        table.getTableHeader().revalidate();
    }

    /** Reads the rows again from the table's model. */
    void refreshView() {
        StringUtils2.refreshTable(table);
    }
}
