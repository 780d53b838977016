/*
 * Advances an overlay's fade by one step per timer tick, raising or lowering its alpha according
 * to its FadeMode; at the end of a fade-out it detaches the overlay from its parent and stops the
 * timer.
 */
package com2;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class FadeTimerListener implements ActionListener {
    final FadeOverlay overlay;

    FadeTimerListener(FadeOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean instantAppearance = TooltipFactory.isInstantMode();

        // number of animation frames over the whole fade; alpha changes by its inverse per tick
        float frameCount = FadeOverlay.getFadeDurationMillis() / (1000.0f / FadeOverlay.getFramesPerSecond());
        // Example: a 200 ms duration at 50 frames per second gives 20 ms frames, so 10 frames and
        // an alpha step of 0.1 per tick.
        float mAlpha = 1.0f / frameCount;

        if (FadeOverlay.getMode(overlay).equals(FadeMode.fadeIn)) {
                if (FadeOverlay.getAlpha(overlay) < 1.0f) {
                    FadeOverlay.setAlpha(overlay, Math.min(FadeOverlay.getAlpha(overlay) + mAlpha, 1.0f));
                    overlay.repaint();
                    // In instant mode the tick ends here and the timer keeps stepping; otherwise
                    // the fade-in is finished after this single step.
                    if (instantAppearance) {
                        return;
                    }
                }
                FadeOverlay.finishFadeIn(overlay);
                FadeOverlay.getAnimator(overlay).stop();
                if (instantAppearance) {
                    return;
                }
        }

        if (FadeOverlay.getMode(overlay).equals(FadeMode.fadeOut)) {
                if (FadeOverlay.getAlpha(overlay) > 0.0f) {
                    FadeOverlay.setAlpha(overlay, Math.max(FadeOverlay.getAlpha(overlay) - mAlpha, 0.0f));
                    overlay.repaint();
                    if (instantAppearance) return;
                }
                // Bounds are read before removal so the parent can repaint exactly the area the
                // overlay vacated, and the detached overlay's parent is then null.
                JComponent parent = (JComponent) overlay.getParent();
                if (parent != null) {
                    Rectangle rect = overlay.getBounds();
                    parent.remove(overlay);
                    parent.repaint(rect);
                }
                FadeOverlay.getAnimator(overlay).stop();
        }
    }
}
