package com2;

import javax.swing.event.AncestorEvent;

class AncestorFocusListener extends AncestorListenerBase {
    final LoginAuthenticator target;
    final FocusHolder owner;

    AncestorFocusListener(FocusHolder owner, LoginAuthenticator target) {
        this.owner = owner;
        this.target = target;
    }

    public void ancestorAdded(AncestorEvent event) {
        FocusHolder.getFocusComponent(this.owner).requestFocusInWindow();
    }
}
