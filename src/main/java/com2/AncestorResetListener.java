package com2;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;

/**
 * When the component is removed, clears the owner's hover state: the rollover flag, the button
 * model's rollover, the fade alpha and the hover target.
 */
class AncestorResetListener extends AncestorListenerBase{
    final JComponent component;
    final RolloverFade owner;

    AncestorResetListener(RolloverFade owner, JComponent component) {
        this.owner = owner;
        this.component = component;
    }

    public void ancestorRemoved(AncestorEvent event) {
        this.owner.rollover = false;
        this.owner.button.getModel().setRollover(false);
        this.owner.fadeAlpha = 0.0F;
        this.owner.hoverTarget = null;
        // update runs only after every field above has been reset, so it sees the cleared state
        // before the repaint.
        RolloverFade.update(this.owner);
        this.component.repaint();
    }
}
