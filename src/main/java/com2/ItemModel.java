package com2;

import java.awt.Color;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A list whose items are components of their own, each painted in its state (see {@link FocusedItemPainter}).
 */
public class ItemModel extends JComponent {

    private static final long serialVersionUID = 1L;

    /** The item's state: 0 disabled, 1 enabled, 2 enabled and focused. */
    public int stateOf(ItemModel item) {
        return !item.isEnabled() ? 0 : item.hasFocus() ? 2 : 1;
    }

    /** The component that shows the list: the list itself. */
    static ItemModel componentOf(ItemModel model) {
        return model;
    }

    /** Whether the list is in the active window. */
    public boolean isActive() {
        Window window = SwingUtilities.getWindowAncestor(this);
        return window != null && window.isActive();
    }

    /** The items are outlined in the list's foreground colour. */
    public Color getOutlineColor() {
        return getForeground();
    }
}
