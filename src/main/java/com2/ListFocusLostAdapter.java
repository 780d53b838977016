/*
 * Commits the list's in-place edit through its handler whenever the editing component loses focus,
 * temporary losses included.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JList;

class ListFocusLostAdapter extends FocusAdapter {

    final JList list;
    final ListHandler handler;

    ListFocusLostAdapter(ListHandler handler, JList list) {
        this.handler = handler;
        this.list = list;
    }

    @Override
    public void focusLost(FocusEvent e) {
        handler.commit(list);
    }
}
