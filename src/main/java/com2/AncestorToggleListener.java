package com2;

import javax.swing.event.AncestorEvent;

/**
 * Restarts the progress bar UI's animation when the component is added or removed. The two events
 * differ only in which bar is passed: the paint bar on addition and the animation bar on removal.
 */
class AncestorToggleListener extends AncestorListenerBase {
    final GradientProgressBarUI target;

    AncestorToggleListener(GradientProgressBarUI target) {
        this.target = target;
    }

    public void ancestorAdded(AncestorEvent event) {
        GradientProgressBarUI.startAnimationFor(this.target, GradientProgressBarUI.getProgressBarForPaint(this.target));
    }

    public void ancestorRemoved(AncestorEvent event) {
        GradientProgressBarUI.startAnimationFor(this.target, GradientProgressBarUI.getProgressBarForAnimation(this.target));
    }
}
