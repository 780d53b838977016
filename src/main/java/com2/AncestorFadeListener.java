package com2;

import javax.swing.event.AncestorEvent;

import m.ChartSegment;

/**
 * When the component is added, this listener optionally moves focus and starts a fade-in on the
 * BoundsTarget. When the component is removed, it cancels the fade. Focus goes to
 * target.focusComponent if one is set; otherwise transferFocus is called.
 */
class AncestorFadeListener extends AncestorListenerBase {
    final BoundsTarget target;

    AncestorFadeListener(BoundsTarget target) {
        this.target = target;
    }

    public void ancestorAdded(AncestorEvent event) {
        ChartSegment[] segments = BoundsTarget.segments();
        if(this.target.focusOnShow) {
            if(this.target.focusComponent != null) {
                this.target.focusComponent.requestFocusInWindow();
                if(segments == null) {
                    this.target.transferFocus();
                }
            } else {
                this.target.transferFocus();
            }
        }

        // With fading on, alpha is reset to 0 before the timer starts in fadeIn mode. Without
        // fading, alpha is set straight to 1.
        if(this.target.fadeEnabled) {
            this.target.alpha = 0.0F;
            this.target.mode = FadeMode.fadeIn;
            this.target.timer.start();
            if(segments == null) {
                this.target.alpha = 1.0F;
            }
        } else {
            this.target.alpha = 1.0F;
        }

        // refreshPaint runs in both branches, after alpha has been set.
        this.target.refreshPaint();
    }

    public void ancestorRemoved(AncestorEvent event) {
        this.target.cancelFade();
    }
}
