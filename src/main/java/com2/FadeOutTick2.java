/*
 * Timer callback that runs a ProgressPopup's fade-out under the popup's lock, lowering progress by
 * step on each tick with a floor of 0.0. Once progress is already 0.0 on entry, it calls
 * onFadeOutStart, then stops and clears fadeOutTimer and clears fadingOut. afterFadeOutTick runs
 * on every tick.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeOutTick2 implements ActionListener {
   final ProgressPopup popup;

   FadeOutTick2(ProgressPopup popup) {
      this.popup = popup;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      String[] flags = Timer.getFlags();
      synchronized(this.popup.lock) {
         update: {
            if(this.popup.progress > 0.0F) {
               // Math.max floors the value, so from 1.0 with a step of 0.4 the ticks give 0.6,
               // about 0.2 and 0.0, and the tick after that ends the fade.
               this.popup.progress = Math.max(this.popup.progress - this.popup.step, 0.0F);
               this.popup.setProgress(this.popup.progress);
               if(flags == null) {
                  break update;
               }
            }

            // This hook runs before the timer is stopped, the reverse of the order used at the end
            // of a fade-in.
            this.popup.onFadeOutStart();
            this.popup.fadeOutTimer.stop();
            this.popup.fadeOutTimer = null;
            this.popup.fadingOut = false;
         }

         this.popup.afterFadeOutTick();
      }
   }
}
