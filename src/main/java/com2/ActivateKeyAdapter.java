/*
 * Starts the search of the given panel when a pressed key matches the confirm binding; other keys
 * do nothing.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ActivateKeyAdapter extends KeyAdapter {
    final SearchPanel panel;

    ActivateKeyAdapter(SearchPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (KeyBindings.CONFIRM_KEY.matches(e)) panel.search();
    }

}
