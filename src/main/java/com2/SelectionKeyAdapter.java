/*
 * Clears the selection of an enabled list component when a released key matches the close binding
 * and at least one index is selected.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class SelectionKeyAdapter extends KeyAdapter {

    final ListComponent component;

    protected SelectionKeyAdapter(ListComponent component) {
        this.component = component;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        String loop = LabelSource.getLabel();
        if (KeyBindings.CLOSE_KEY.matches(e) && component.getSelectedIndex() != -1 && component.isEnabled()) {
            // The selected indices are read into an array once, then deselected in that order.
            int[] indices = component.getSelectedIndices();
            for (int index : indices) {
                component.deselect(index);
                if (loop == null) break;
            }
        }
    }
}
