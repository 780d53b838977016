package com2;

import javax.swing.event.AncestorEvent;

import m.ChartSegment;

class AncestorFadeListener extends AncestorListenerBase {
    final BoundsTarget target;

    AncestorFadeListener(BoundsTarget target) {
        this.target = target;
    }

    public void ancestorAdded(AncestorEvent event) {
        ChartSegment[] segments = BoundsTarget.getSegments();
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

        if(this.target.fadeEnabled) {
            this.target.opacity = 0.0F;
            this.target.fadeMode = FadeMode.fadeIn;
            this.target.fadeEffect.start();
            if(segments == null) {
                this.target.opacity = 1.0F;
            }
        } else {
            this.target.opacity = 1.0F;
        }

        this.target.refreshPaint();
    }

    public void ancestorRemoved(AncestorEvent event) {
        this.target.cancelFade();
    }
}
