package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a {@link MenuItemModel} cell: its name, icon and tooltip. A transparent renderer fills only selected
 * rows, so the popup's background shows through the others.
 */
class ItemCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    boolean transparent;

    void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value instanceof MenuItemModel) {
            MenuItemModel item = (MenuItemModel) value;
            setText(item.getName());
            setIcon(item.getIcon());
            setToolTipText(item.getTooltip());
        }
        setOpaque(!transparent || isSelected);
        return this;
    }
}
