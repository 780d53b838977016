package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a file of a {@link HoverTable} by its name, on the selection's colour when it is selected and on a
 * lighter one when the mouse is over its row.
 */
class HoverTableRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value instanceof File ? ((File) value).getName() : value,
                isSelected, false, row, column);
        boolean hover = row == ((HoverTable) table).getHoverRow();
        setOpaque(isSelected || hover);
        if (hover && !isSelected) {
            setBackground(Palette.selectionBackground);
        }
        return this;
    }
}
