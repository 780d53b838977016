package com2;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;

class AncestorResetListener extends AncestorListenerBase{
    final JComponent component;
    final RolloverControl owner;

    AncestorResetListener(RolloverControl owner, JComponent component) {
        this.owner = owner;
        this.component = component;
    }

    public void ancestorRemoved(AncestorEvent event) {
        this.owner.rollover = false;
        this.owner.button.getModel().setRollover(false);
        this.owner.alpha = 0.0F;
        this.owner.hoverState = null;
        RolloverControl.resetState(this.owner);
        this.component.repaint();
    }
}
