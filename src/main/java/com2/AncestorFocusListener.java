package com2;

import javax.swing.event.AncestorEvent;

/**
 * When an ancestor is added, asks LoginDialog for the owner's focus component and requests window
 * focus on it.
 */
class AncestorFocusListener extends AncestorListenerBase {
    final LoginAuthenticator target;
    final LoginDialog owner;

    AncestorFocusListener(LoginDialog owner, LoginAuthenticator target) {
        this.owner = owner;
        this.target = target;
    }

    public void ancestorAdded(AncestorEvent event) {
        LoginDialog.getFocusComponent(this.owner).requestFocusInWindow();
    }
}
