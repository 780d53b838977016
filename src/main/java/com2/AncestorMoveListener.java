package com2;

import java.awt.Component;

import javax.swing.event.AncestorEvent;

/**
 * On ancestor moves, and only while the owner WindowHost is active, this listener repositions the
 * component from the bounds supplier. It then tells the follower to update its anchor location.
 */
class AncestorMoveListener extends AncestorListenerBase {
    final Component component;
    final ValueSupplier bounds;
    final WindowFollower callback;
    final WindowHost owner;

    AncestorMoveListener(WindowHost owner, Component component, ValueSupplier bounds, WindowFollower callback) {
        this.owner = owner;
        this.component = component;
        this.bounds = bounds;
        this.callback = callback;
    }

    public void ancestorMoved(AncestorEvent event) {
        // Placement runs before updateAnchorLocation, and both steps are skipped while
        // owner.active is false.
        if(this.owner.active) {
            this.owner.placeComponent(this.component, this.bounds);
            this.callback.updateAnchorLocation();
        }

    }
}
