package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click opens the file of the row again.
 */
class ModelTableMouseListener extends MouseAdapter {

    final ModelTable table;
    final ItemListPanel owner;
    final ItemTableModel model;

    ModelTableMouseListener(ModelTable table, ItemListPanel owner, ItemTableModel model) {
        this.table = table;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        int row = table.rowAtPoint(event.getPoint());
        if (event.getClickCount() == 2 && row >= 0) {
            owner.open(table.getItemAt(row));
        }
    }
}
