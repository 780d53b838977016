package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * After a click on the header has sorted a {@link SortedTable}, scrolls its selected row into view.
 */
class SortedTableHeaderListener extends MouseAdapter {

    final SortedTable table;

    SortedTableHeaderListener(SortedTable table) {
        this.table = table;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int row = table.getSelectedRow();
        if (row > -1) {
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
        }
    }
}
