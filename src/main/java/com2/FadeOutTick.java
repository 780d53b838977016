/*
 * Each timer tick lowers the shared fade alpha by 0.075. On reaching 0 it clamps the alpha, clears
 * rollover on both the fade and the button model, drops hoverTarget and finishes the animator. It
 * then updates the RolloverFade and repaints only an enabled component.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeOutTick implements ActionListener {
    final FadeHandler context;

    FadeOutTick(FadeHandler context) {
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.context.fade.fadeAlpha -= 0.075F;
        if (this.context.fade.fadeAlpha <= 0.0F) {
            this.context.fade.rollover = false;
            this.context.fade.button.getModel().setRollover(false);
            this.context.fade.fadeAlpha = 0.0F;
            this.context.fade.hoverTarget = null;
            this.context.fade.animator.finish();
        }

        RolloverFade.update(this.context.fade);
        if (this.context.component.isEnabled()) {
            this.context.component.repaint();
        }

    }
}
