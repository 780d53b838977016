/*
 * Turns each Swing change event into a call to the handler's onSelectionChanged, without reading
 * the event; TabHostPanel adds one to its tabbed pane.
 */
package com2;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {

    final TabSelectionHandler listener;
    final TabHostPanel owner;

    TabChangeListener(TabHostPanel owner, TabSelectionHandler tabList) {
        this.owner = owner;
        this.listener = tabList;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        listener.onSelectionChanged();
    }
}
