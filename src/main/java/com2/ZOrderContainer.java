package com2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JPanel;

/**
 * A list of rows that the user orders by dragging them ({@link DragReorderHandler}); the dragged row is
 * painted over the others, and a listener hears of each move. The arrow keys move the focus from row to row.
 */
public class ZOrderContainer extends JPanel {

    private static final long serialVersionUID = 1L;

    private final ListLayout listLayout = new ListLayout();
    private final JPanel rows = new JPanel(listLayout);
    private final Consumer<String> reorderListener;

    /**
     * @param reorderListener told "Moved row i to j" after each move
     */
    public ZOrderContainer(Consumer<String> reorderListener) {
        super(new BorderLayout());
        this.reorderListener = reorderListener;
        add(rows, BorderLayout.NORTH);
    }

    public void addRow(Component row) {
        DraggableComponent item = new DraggableComponent(this, row);
        item.addKeyListener(new KeyPressForwarder(null, new NextKeyHandler(this)));
        item.addKeyListener(new KeyPressForwarder(null, new PreviousKeyHandler(this)));
        rows.add(item);
    }

    /** The place in the list of the row that has the focus, or -1. */
    int getFocusedIndex() {
        return listLayout.getComponents().indexOf(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
    }

    void setFocusedIndex(int index) {
        listLayout.getComponent(index).requestFocusInWindow();
    }

    int getItemCount() {
        return listLayout.getComponents().size();
    }

    /** Whether the rows stand side by side: then Left and Right move between them, else Up and Down. */
    static boolean isHorizontalNav(ZOrderContainer container) {
        List<Component> items = container.listLayout.getComponents();
        return items.size() > 1 && items.get(1).getX() > items.get(0).getX();
    }

    static boolean isVerticalNav(ZOrderContainer container) {
        return !isHorizontalNav(container);
    }

    ListLayout getListLayout() {
        return listLayout;
    }

    static JPanel containerOf(ZOrderContainer container) {
        return container.rows;
    }

    static void validateLayout(ZOrderContainer container) {
        container.rows.revalidate();
        container.rows.repaint();
    }

    static void notifyReordered(ZOrderContainer container, Component row, int from, int to) {
        container.reorderListener.accept("Moved row " + from + " to " + to);
    }
}
