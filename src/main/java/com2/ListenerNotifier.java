/*
 * Runnable that hands one ActionEvent to each listener in a list, in list order, on whatever
 * thread runs it.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

class ListenerNotifier implements Runnable {
   final List listeners;
   final ActionEvent event;
   final Timer timer;

   ListenerNotifier(Timer timer, List listeners, ActionEvent event) {
      this.timer = timer;
      this.listeners = listeners;
      this.event = event;
   }

   @Override
   public void run() {
      String[] flags = Timer.getFlags();
      Iterator i = this.listeners.iterator();

      while(i.hasNext()) {
         // Each element must be an ActionListener, or this cast throws ClassCastException.
         ActionListener listener = (ActionListener)i.next();
         listener.actionPerformed(this.event);
         if(flags != null) {
            break;
         }
      }

   }
}
