package com2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.function.Consumer;

import javax.swing.JPanel;

/**
 * A list of rows that the user orders by dragging them ({@link DragReorderHandler}); the dragged row is
 * painted over the others, and a listener hears of each move.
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
        rows.add(new DraggableComponent(this, row));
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
