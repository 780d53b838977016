package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws an opened file as its name over its path, size and line count.
 */
class ModelTableRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        FileRow item = (FileRow) value;
        String text = "<html><b>" + item.name + "</b><br>" + item.path + "<br>" + item.size + " B, " + item.lines
                + " lines</html>";
        return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
    }
}
