package com2;

import javax.swing.event.AncestorEvent;

/**
 * Hides the target fade overlay as soon as the component is removed from its hierarchy or any of
 * its ancestors moves.
 */
class AncestorCancelListener extends AncestorListenerBase{
    final FadeOverlay target;

    AncestorCancelListener(FadeOverlay target) {
        this.target = target;
    }

    public void ancestorRemoved(AncestorEvent event) {
        this.target.hide();
    }

    public void ancestorMoved(AncestorEvent event) {
        this.target.hide();
    }
}
