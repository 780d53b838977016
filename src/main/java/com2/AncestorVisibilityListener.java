package com2;

import javax.swing.event.AncestorEvent;

/**
 * Marks the popup controller as not shown when the component is removed, and repositions it when
 * an ancestor moves. Additions are not handled here.
 */
class AncestorVisibilityListener extends AncestorListenerBase {
    final PopupController target;

    AncestorVisibilityListener(PopupController target) {
        this.target = target;
    }

    public void ancestorRemoved(AncestorEvent event) {
        this.target.setShown(false);
    }

    public void ancestorMoved(AncestorEvent event) {
        this.target.updatePosition();
    }
}
