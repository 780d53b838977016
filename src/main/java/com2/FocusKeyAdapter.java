/*
 * Ends an in-place list edit from the keyboard: the select binding commits it, the confirm binding
 * discards it, and focus then returns to the list.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;

class FocusKeyAdapter extends KeyAdapter {

    final JList list;
    final FocusAdapter focusAdapter;
    final ListHandler handler;

    FocusKeyAdapter(ListHandler handler, FocusAdapter focusAdapter, JList list) {
        this.handler = handler;
        this.focusAdapter = focusAdapter;
        this.list = list;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        String[] flags = ListHandler.pulseView();
        if (KeyBindings.SELECT_KEY.matches(e)) {
            // The focus listener is removed first, so the focus move to the list below does not
            // run that listener on the edited component.
            handler.component.removeFocusListener(focusAdapter);
            handler.commit(list);
            list.requestFocusInWindow();
            if (flags != null) return;
        }
        if (KeyBindings.CONFIRM_KEY.matches(e)) {
            handler.component.removeFocusListener(focusAdapter);
            handler.discard(list);
            list.requestFocusInWindow();
        }
    }
}
