/*
 * Global AWT listener that dismisses an active ProgressPopup when a mouse press lands outside the
 * components the popup contains. Other mouse events never close it.
 */
package com2;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

class OutsideClickListener implements AWTEventListener {
   final ProgressPopup popup;

   OutsideClickListener(ProgressPopup popup) {
      this.popup = popup;
   }

   @Override
   public void eventDispatched(AWTEvent event) {
      if(this.popup.active) {
         // The cast is unconditional, so the listener must receive only mouse events; any other
         // event type fails here.
         MouseEvent mouseEvent = (MouseEvent)event;
         if(mouseEvent.getID() == MouseEvent.MOUSE_PRESSED) {
            Component component = mouseEvent.getComponent();
            // Presses on components inside the popup's hierarchy keep it open.
            if(!this.popup.isAncestorOf(component)) {
               this.popup.dismiss();
            }
         }
      }

   }
}
