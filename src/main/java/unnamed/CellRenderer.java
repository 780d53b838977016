package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The cells of the sortable tables, in the label font; compact cells have no padding.
 */
public class CellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    final Border padding;

    /**
     * A padded renderer (the cells of {@link StyledTable}).
     */
    public CellRenderer() {
        this(false);
    }

    public CellRenderer(boolean compact) {
        padding = compact ? BorderFactory.createEmptyBorder() : BorderFactory.createEmptyBorder(2, 4, 2, 4);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, selected, focused, row, column);
        setFont(Painter2.labelFont);
        setBorder(padding);
        return this;
    }
}
