package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A press below the last row clears the table's selection.
 */
class ColumnWidthTableMouseListener extends MouseAdapter {

    final ColumnWidthTable table;

    ColumnWidthTableMouseListener(ColumnWidthTable table) {
        this.table = table;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        if (table.rowAtPoint(event.getPoint()) < 0) {
            table.clearSelection();
        }
    }
}
