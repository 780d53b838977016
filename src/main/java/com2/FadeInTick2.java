/*
 * Timer callback that advances a ProgressPopup's fade-in under the popup's lock, raising progress
 * by step on each tick and capping it at 1.0. Once progress is already 1.0 on entry, it stops and
 * clears fadeInTimer, clears fadingIn and calls onFadeInComplete. afterFadeInTick runs on every
 * tick.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeInTick2 implements ActionListener {
   final ProgressPopup popup;

   FadeInTick2(ProgressPopup popup) {
      this.popup = popup;
   }

   @Override
   public void actionPerformed(ActionEvent event) {
      String[] flags = Timer.getFlags();
      synchronized(this.popup.lock) {
         update: {
            if(this.popup.progress < 1.0F) {
               // Math.min caps the value, so from 0 with a step of 0.3 the ticks give 0.3, 0.6,
               // 0.9 and 1.0, and the tick after that ends the fade.
               this.popup.progress = Math.min(this.popup.progress + this.popup.step, 1.0F);
               this.popup.setProgress(this.popup.progress);
               if(flags == null) {
                  break update;
               }
            }

            this.popup.fadeInTimer.stop();
            this.popup.fadeInTimer = null;
            this.popup.fadingIn = false;
            this.popup.onFadeInComplete();
         }

         this.popup.afterFadeInTick();
      }
   }
}
