package com2;

import javax.swing.event.AncestorEvent;

/**
 * Keeps a popup aligned by calling the controller's updatePosition when the component gains an
 * ancestor and whenever an ancestor moves.
 */
class AncestorPositionListener extends AncestorListenerBase{
    final PopupController target;

    AncestorPositionListener(PopupController target) {
        this.target = target;
    }

    public void ancestorAdded(AncestorEvent event) {
        this.target.updatePosition();
    }

    public void ancestorMoved(AncestorEvent event) {
        this.target.updatePosition();
    }
}
