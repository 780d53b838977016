package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * The header menu of a sortable table: a right click lists the columns, and picking one sorts the table by it.
 */
class HeaderMouseListener extends MouseAdapter {

    final JTable table;
    final JTableHeader header;

    HeaderMouseListener(JTable table, JTableHeader header) {
        this.table = table;
        this.header = header;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (!e.isPopupTrigger() && e.getButton() != MouseEvent.BUTTON3) {
            return;
        }
        JPopupMenu menu = new JPopupMenu();
        for (int i = 0; i < table.getColumnCount(); i++) {
            final int column = table.convertColumnIndexToModel(i);
            JMenuItem item = menu.add(table.getColumnName(i));
            item.addActionListener(ev -> table.getRowSorter().toggleSortOrder(column));
        }
        menu.show(header, e.getX(), e.getY());
    }
}
