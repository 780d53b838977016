package unnamed;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws icons as icons, sizes in bytes and dates in the short form, with no focus frame.
 */
class ColumnWidthTableRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
        setIcon(value instanceof Icon ? (Icon) value : null);
        if (value instanceof Icon) {
            setText("");
        } else if (value instanceof Date) {
            setText(dateFormat.format((Date) value));
        } else if (value instanceof Long) {
            setText(value + " B");
        }
        return this;
    }
}
