/*
 * Each timer tick raises the shared fade alpha by 0.075, clamping it at 1 and finishing the
 * animator there, then updates the RolloverFade and repaints only an enabled component; starting
 * from 0 this takes fourteen ticks.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeInTick implements ActionListener {
    final FadeHandler context;

    FadeInTick(FadeHandler context) {
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.context.fade.fadeAlpha += 0.075F;
        if (this.context.fade.fadeAlpha >= 1.0F) {
            this.context.fade.fadeAlpha = 1.0F;
            this.context.fade.animator.finish();
        }

        RolloverFade.update(this.context.fade);
        if (this.context.component.isEnabled()) {
            this.context.component.repaint();
        }

    }
}
