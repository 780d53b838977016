/*
 * Moves the selection of a button strip on key press with the up, down, home and end bindings,
 * wrapping around at either end of the item list.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ArrowKeyAdapter extends KeyAdapter {
    final ButtonStrip strip;

    ArrowKeyAdapter(ButtonStrip strip) {
        this.strip = strip;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        int[] flags = DropSupport.pulseView();
        // With no items, no key changes the selection, so no index past the end is ever set.
        if (ButtonStrip.getItems(strip).size() > 0) {
            int index = strip.getSelectedIndex();
            if (KeyBindings.UP_ARROW.matches(e)) {
                // A selection of -1 or 0 wraps to the last item; with four items, up from 0
                // selects 3, and up from 2 selects 1.
                strip.setSelectedIndex(index != -1 && index != 0 ? index - 1 : ButtonStrip.getItems(strip).size() - 1);
                if (flags != null) return;
            }
            if (KeyBindings.DOWN_ARROW.matches(e)) {
                // A selection of -1 or the last index wraps to 0; otherwise the selection moves
                // one item down.
                strip.setSelectedIndex(index != -1 && index != ButtonStrip.getItems(strip).size() - 1 ? index + 1 : 0);
                if (flags != null) return;
            }
            if (KeyBindings.HOME_KEY.matches(e)) {
                strip.setSelectedIndex(0);
                if (flags != null) return;
            }
            if (KeyBindings.END_KEY.matches(e)) {
                strip.setSelectedIndex(ButtonStrip.getItems(strip).size() - 1);
            }
        }
    }
}
