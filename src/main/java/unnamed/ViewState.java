package unnamed;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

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
        table.tableChanged(new TableModelEvent(table.getModel()));
    }
}
