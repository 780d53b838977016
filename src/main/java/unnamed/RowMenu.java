package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

/**
 * The menu of a table row: Copy puts the row's cells, as the table shows them, on the clipboard.
 */
class RowMenu extends JPopupMenu {

    private static final long serialVersionUID = 1L;

    RowMenu(JTable table, int row) {
        add("Copy").addActionListener(e -> copy(table, row));
    }

    /**
     * Copies the row's shown text, its cells separated by tabs.
     */
    static String copy(JTable table, int row) {
        StringBuilder text = new StringBuilder();
        for (int column = 0; column < table.getColumnCount(); column++) {
            Component cell = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
            text.append(column > 0 ? "\t" : "").append(cell instanceof JLabel ? ((JLabel) cell).getText() : "");
        }
        StringUtils2.copyToClipboard(text.toString());
        return text.toString();
    }
}
