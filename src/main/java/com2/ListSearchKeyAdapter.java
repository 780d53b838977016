/*
 * Passes the list's current selected index to the handler's select when a released key matches the
 * search binding; with nothing selected, -1 is passed.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;

class ListSearchKeyAdapter extends KeyAdapter {

    final JList list;
    final ListHandler handler;

    ListSearchKeyAdapter(ListHandler handler, JList list) {
        this.handler = handler;
        this.list = list;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (KeyBindings.SEARCH_KEY.matches(e)) {
            handler.select(list, list.getSelectedIndex());
        }
    }
}
