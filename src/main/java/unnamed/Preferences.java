package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * The scrolled content of a suggestion popup: a row table, and its header panel shown over the right end of the row
 * under the pointer. The header is hidden again once the pointer has left both (looked at 100, 300 and 1000 ms
 * after it leaves one of them, so that it can move from the row onto the header).
 */
class Preferences extends JPanel {

    private static final long serialVersionUID = 1L;
    private static boolean shown;

    private Component content;
    private Component body;

    private static boolean compact;

    Preferences() {
        PanelLayoutManager layout = new PanelLayoutManager();
        layout.setPanel(this);
        setLayout(layout);
        setOpaque(false);
    }

    public static boolean isCompact() {
        return compact;
    }

    void setContent(Component table, Component header) {
        removeAll();
        content = table;
        body = header;
        header.setVisible(false);
        add(header);
        add(table);
        table.addMouseMotionListener(new PanelMotionListener(this));
        PanelExitListener exit = new PanelExitListener(this);
        table.addMouseListener(exit);
        header.addMouseListener(exit);
        revalidate();
    }

    Component getContent() {
        return content;
    }

    Component getBody() {
        return body;
    }

    static boolean wasShown() {
        return shown;
    }

    static void setShown(boolean value) {
        shown = value;
    }

    /** Shows the header at the right end of the table row under the pointer, or hides it off the rows. */
    void refreshState() {
        int row = ((RowTable) content).hoverRow;
        if (row < 0) {
            body.setVisible(false);
            return;
        }
        Rectangle cell = ((RowTable) content).getCellRect(row, 0, true);
        Dimension size = body.getPreferredSize();
        ((PanelLayoutManager) getLayout()).applyBounds(
                new Rectangle(getWidth() - size.width, cell.y + (cell.height - size.height) / 2, size.width, size.height));
        body.setVisible(true);
    }

    /** Hides the header once the pointer is over neither the table nor the header. */
    void refresh() {
        if (getMousePosition(true) == null) {
            body.setVisible(false);
        }
    }
}
