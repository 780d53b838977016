package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Keeps the model row that a press selects in a {@link SortedTable}, the one before it as pending.
 */
class SortedTableMouseListener extends MouseAdapter {

    final SortedTable table;

    SortedTableMouseListener(SortedTable table) {
        this.table = table;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        if (row > -1) {
            table.pendingRow = table.selectedRow;
            table.setSelectedIndex(table.convertRowIndexToModel(row));
        }
    }
}
