package com2;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.event.AncestorEvent;

/**
 * On each ancestor move, takes the current value from the bounds supplier, casts it to Rectangle
 * and applies it to the component through the owner. The rectangle is therefore computed afresh
 * each time, not captured once.
 */
class AncestorRectListener extends AncestorListenerBase {
    final Component component;
    final ValueSupplier bounds;
    final BoundsTarget owner;

    AncestorRectListener(BoundsTarget owner, Component component, ValueSupplier bounds) {
        this.owner = owner;
        this.component = component;
        this.bounds = bounds;
    }

    public void ancestorMoved(AncestorEvent event) {
        this.owner.applyBounds(this.component, (Rectangle)this.bounds.get());
    }
}
