/*
 * Activates the LayoutFlags button when a released key matches the select or close binding, giving
 * the keyboard the click action.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ConfirmKeyAdapter extends KeyAdapter {
    final LayoutFlags flags;

    ConfirmKeyAdapter(LayoutFlags flags) {
        this.flags = flags;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (KeyBindings.SELECT_KEY.matches(e) || KeyBindings.CLOSE_KEY.matches(e)) flags.activate();
    }
}
