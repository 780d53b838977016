package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cells of a {@link FixedColumnTable}: an icon cell shows the icon alone, other cells their text.
 */
class ColumnRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value instanceof Icon ? "" : value, isSelected, hasFocus, row,
                column);
        setIcon(value instanceof Icon ? (Icon) value : null);
        return this;
    }
}
