package com2;

import java.awt.Component;

import javax.swing.event.AncestorEvent;

/**
 * Reapplies a fixed rectangle to a component each time an ancestor moves. It delegates to the
 * owner's applyBounds with the x, y, width and height captured at construction, so every move
 * restores the same bounds.
 */
class AncestorBoundsListener extends AncestorListenerBase {
    final Component component;
    final int x;
    final int y;
    final int width;
    final int height;
    final BoundsTarget owner;

    AncestorBoundsListener(BoundsTarget owner, Component component, int x, int y, int width, int height) {
        this.owner = owner;
        this.component = component;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void ancestorMoved(AncestorEvent event) {
        this.owner.applyBounds(this.component, this.x, this.y, this.width, this.height);
    }
}
