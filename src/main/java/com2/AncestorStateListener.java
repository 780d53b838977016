package com2;

import javax.swing.event.AncestorEvent;

/**
 * Calls the target's updateState(false) on every ancestor event (addition, removal and move), so
 * the layout flags are recomputed whenever the component's hierarchy or position changes.
 */
class AncestorStateListener extends AncestorListenerBase {
    final LayoutFlags target;

    AncestorStateListener(LayoutFlags target) {
        this.target = target;
    }

    public void ancestorRemoved(AncestorEvent event) {
        this.target.updateState(false);
    }

    public void ancestorAdded(AncestorEvent event) {
        this.target.updateState(false);
    }

    public void ancestorMoved(AncestorEvent event) {
        this.target.updateState(false);
    }
}
