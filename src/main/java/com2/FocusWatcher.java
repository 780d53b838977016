/*
 * Dismisses an active ProgressPopup when a focus change reports no newly focused component; a move
 * to another component leaves it open.
 */
package com2;

import java.awt.Component;

class FocusWatcher implements FocusListener2 {
   final ProgressPopup popup;

   FocusWatcher(ProgressPopup popup) {
      this.popup = popup;
   }

   @Override
   public void focusChanged(Component prev, Component focused) {
      if(this.popup.active && focused == null) {
         this.popup.dismiss();
      }

   }
}
