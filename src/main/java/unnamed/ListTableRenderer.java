package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A row of the launcher's list: the entry's name over its path.
 */
class ListTableRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        ListEntry entry = (ListEntry) value;
        String text = "<html><b>" + entry.getName() + "</b><br>" + (entry.getPath() == null ? "" : entry.getPath())
                + "</html>";
        return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
    }
}
