/*
 * Handles key releases on an enabled selection component: the confirm binding refreshes it and the
 * down binding starts editing. While disabled, every key is ignored.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ListKeyAdapter extends KeyAdapter {
    final SelectionComponent component;

    ListKeyAdapter(SelectionComponent component) {
        this.component = component;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        String[] flags = SelectionComponent.selectionMarker();
        if (component.isEnabled()) {
            if (KeyBindings.CONFIRM_KEY.matches(e)) {
                component.refresh();
                if (flags != null) return;
            }
            if (KeyBindings.DOWN_KEY.matches(e)) component.startEditing();
        }
    }
}
