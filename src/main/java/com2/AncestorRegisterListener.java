package com2;

import javax.swing.event.AncestorEvent;

import unnamed.ManagedWindow;

/**
 * Ties a managed window's registration to the component's hierarchy. The window is added to
 * WindowManager when an ancestor is added and removed from it when the ancestor is removed.
 */
class AncestorRegisterListener extends AncestorListenerBase {
    final ManagedWindow target;
    final TabManager owner;

    AncestorRegisterListener(TabManager owner, ManagedWindow target) {
        this.owner = owner;
        this.target = target;
    }

    public void ancestorAdded(AncestorEvent event) {
        WindowManager.add(this.target);
    }

    public void ancestorRemoved(AncestorEvent event) {
        WindowManager.remove(this.target);
    }
}
