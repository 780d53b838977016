/*
 * Runs the control's action when a released key matches either the select or the close binding;
 * key presses are ignored.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CloseKeyAdapter extends KeyAdapter {

    final LayoutControl control;

    CloseKeyAdapter(LayoutControl control) {

        this.control = control;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (KeyBindings.SELECT_KEY.matches(e) || KeyBindings.CLOSE_KEY.matches(e)) control.performAction();
    }
}
