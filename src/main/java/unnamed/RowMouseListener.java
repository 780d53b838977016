package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * A right click on a table row selects it and opens its menu.
 */
class RowMouseListener extends MouseAdapter {

    final JTable table;

    RowMouseListener(JTable table) {
        this.table = table;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        if (e.getButton() == MouseEvent.BUTTON3 && row > -1) {
            table.setRowSelectionInterval(row, row);
            new RowMenu(table, row).show(table, e.getX(), e.getY());
        }
    }
}
