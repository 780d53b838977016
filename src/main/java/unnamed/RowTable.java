package unnamed;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * A table of items that follows the row under the pointer. Its header panel holds buttons that edit or remove
 * that row; the table's handler is told of both.
 */
public class RowTable extends JTable {

    private static final long serialVersionUID = 1L;

    int hoverRow = -1;
    int lastHoverRow = -1;
    RowActionHandler handler;
    final JPanel headerPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));

    public RowTable(ItemModel model, boolean showToolbar) {
        super(model);
        setTableHeader(null);
        addMouseMotionListener(new RowHoverMotionListener(this));
        addMouseListener(new RowHoverMouseListener(this));
        if (showToolbar) {
            JButton edit = new JButton("Edit");
            edit.addActionListener(new RowEditActionListener(this, model));
            JButton remove = new JButton("Remove");
            remove.addActionListener(new RowRemoveActionListener(this, model));
            JButton copy = new JButton("Copy");
            copy.addActionListener(new RowCopyActionListener(this, model));
            headerPanel.add(edit);
            headerPanel.add(remove);
            headerPanel.add(copy);
        }
    }

    public void setActionHandler(RowActionHandler handler) {
        this.handler = handler;
    }

    public JPanel getHeaderPanel() {
        return headerPanel;
    }

    /**
     * The row under the pointer, or the selected row while none has been hovered.
     */
    static int getActiveRow(RowTable table) {
        return table.hoverRow > -1 ? table.hoverRow : table.getSelectedRow();
    }
}
