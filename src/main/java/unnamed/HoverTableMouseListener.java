package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

/**
 * Opens the file of a {@link HoverTable} row in the main window on a double click.
 */
class HoverTableMouseListener extends MouseAdapter {

    final HoverTable table;

    HoverTableMouseListener(HoverTable table) {
        this.table = table;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        if (e.getClickCount() == 2 && row >= 0) {
            table.saveFile((File) table.getValueAt(row, 0), App.getInstance().mainWindow);
        }
    }
}
