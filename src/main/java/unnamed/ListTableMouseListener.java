package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on an entry of the launcher's list edits it.
 */
class ListTableMouseListener extends MouseAdapter {

    final ListTable table;

    ListTableMouseListener(ListTable table) {
        this.table = table;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && table.getSelectedRow() >= 0) {
            table.editSelected();
        }
    }
}
