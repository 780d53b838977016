/*
 * Passes component removals to the handler's onTabRemoved and ignores additions, so the handler
 * hears only about tabs that are gone.
 */
package com2;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

class TabContainerListener implements ContainerListener {

    final TabSelectionHandler listener;
    final TabHostPanel owner;

    TabContainerListener(TabHostPanel owner, TabSelectionHandler tabList) {
        this.owner = owner;
        this.listener = tabList;
    }

    @Override
    public void componentAdded(ContainerEvent e) {
    }

    @Override
    public void componentRemoved(ContainerEvent e) {
        // Removal events whose source is not the owner's current tabs field are dropped.
        if (e.getSource() == owner.tabs) listener.onTabRemoved();
    }
}
