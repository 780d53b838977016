/*
 * Drives an overlay's lifecycle from Swing ancestor events: being added restarts a fade-in from
 * full transparency, ancestor moves re-lay it out, and removal disposes it only once the overlay
 * itself has no parent.
 */
package com2;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class FadeAncestorListener implements AncestorListener {
    final FadeOverlay overlay;

    FadeAncestorListener(FadeOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void ancestorAdded(AncestorEvent event) {
        FadeOverlay.reset(overlay);
        overlay.updateBounds();
        overlay.updatePosition();
        // Alpha is zeroed before the mode is set and the timer started, so the first tick begins
        // the fade from fully transparent.
        FadeOverlay.setAlpha(overlay, 0.0f);
        FadeOverlay.setMode(overlay, FadeMode.fadeIn);
        FadeOverlay.getAnimator(overlay).start();
        FadeOverlay.onShown(overlay);
    }

    @Override
    public void ancestorRemoved(AncestorEvent e) {
        if (overlay.getParent() == null) {
            FadeOverlay.dispose(overlay);
        }
    }

    @Override
    public void ancestorMoved(AncestorEvent e) {
        overlay.updateBounds();
        overlay.updatePosition();
    }
}
