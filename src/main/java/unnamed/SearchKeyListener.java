package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys in the popup's search field: up and down move the selection, Enter picks the selected item, Escape
 * closes the popup; the popup handles the other keys itself.
 */
class SearchKeyListener extends KeyAdapter {

    final AutoCompleteDialog window;

    SearchKeyListener(AutoCompleteDialog window) {
        this.window = window;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        switch (e.getKeyCode()) {
        case KeyEvent.VK_UP:
            window.selectPrevious();
            break;
        case KeyEvent.VK_DOWN:
            window.selectNext();
            break;
        case KeyEvent.VK_ENTER:
            int row = window.table.getSelectedRow();
            if (row > -1) {
                MenuItemModel item = (MenuItemModel) window.tableModel.getValueAt(window.table.convertRowIndexToModel(row), 0);
                window.hideLater();
                window.onItemSelected(item);
            }
            break;
        case KeyEvent.VK_ESCAPE:
            window.hidePopup();
            break;
        default:
            window.handleKey(e);
        }
    }
}
