/*
 * A Timer tied to a JComponent: it registers itself as an ancestor listener, starts when the
 * component gains a visible ancestor and stops when it loses one. The constructors mirror those of
 * Timer and each ends in bind, which forces repeating. Every static create factory first removes
 * and stops any ComponentBoundTimer already on the component, so a component made through them
 * carries one such timer. hasListener reports whether one is present, and unbind detaches the
 * listener.
 */
package com2;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class ComponentBoundTimer extends Timer implements AncestorListener {
   /**
    * Set by bind; unbind and getComponent read it.
    */
   private JComponent component;

   public ComponentBoundTimer(JComponent component) {
      // Palette2.DEFAULT_DELAY supplies the delay when none is given.
      super(Palette2.DEFAULT_DELAY);
      this.bind(component);
   }

   public ComponentBoundTimer(JComponent component, long delay) {
      super(delay);
      this.bind(component);
   }

   public ComponentBoundTimer(JComponent component, String path, long delay) {
      super(path, delay);
      this.bind(component);
   }

   public ComponentBoundTimer(JComponent component, long delay, long initialDelay) {
      super(delay, initialDelay);
      this.bind(component);
   }

   public ComponentBoundTimer(JComponent component, String value, long delay, long initialDelay) {
      super(value, delay, initialDelay);
      this.bind(component);
   }

   public ComponentBoundTimer(JComponent component, long delay, ActionListener listener) {
      super(delay, listener);
      this.bind(component);
   }

   public ComponentBoundTimer(JComponent component, String path, long delay, ActionListener listener) {
      super(path, delay, listener);
      this.bind(component);
   }

   public ComponentBoundTimer(JComponent component, long delay, long initialDelay, ActionListener listener) {
      super(delay, initialDelay, listener);
      this.bind(component);
   }

   public ComponentBoundTimer(JComponent component, String path, long delay, long initialDelay, ActionListener listener) {
      super(path, delay, initialDelay, listener);
      this.bind(component);
   }

   /**
    * Repeating is forced on after the superclass constructor has run, overriding whatever it set,
    * and the listener is added last, once the timer is configured.
    */
   private void bind(JComponent component) {
      this.component = component;
      this.setRepeats(true);
      component.addAncestorListener(this);
   }

   /**
    * Only detaches the listener; a running timer keeps running until stop is called.
    */
   public void unbind() {
      this.component.removeAncestorListener(this);
   }

   public Component getComponent() {
      return this.component;
   }

   /**
    * Swing calls this when the component or an ancestor becomes visible or joins the hierarchy, so
    * showing the component starts ticking.
    */
   @Override
   public void ancestorAdded(AncestorEvent event) {
      this.start();
   }

   /**
    * The matching removal or hide event stops the timer, so a hidden component does not keep
    * firing.
    */
   @Override
   public void ancestorRemoved(AncestorEvent event) {
      this.stop();
   }

   /**
    * Moving the component has no effect on the timer.
    */
   @Override
   public void ancestorMoved(AncestorEvent event) {
   }

   /**
    * Each factory clears earlier timers before constructing, so repeated calls do not stack timers
    * on one component.
    */
   public static ComponentBoundTimer create(JComponent component) {
      removeExistingListeners(component);
      return new ComponentBoundTimer(component);
   }

   public static ComponentBoundTimer create(JComponent component, long delay) {
      removeExistingListeners(component);
      return new ComponentBoundTimer(component, delay);
   }

   public static ComponentBoundTimer create(JComponent component, String path, long delay) {
      removeExistingListeners(component);
      return new ComponentBoundTimer(component, path, delay);
   }

   public static ComponentBoundTimer create(JComponent component, long delay, long initialDelay) {
      removeExistingListeners(component);
      return new ComponentBoundTimer(component, delay, initialDelay);
   }

   public static ComponentBoundTimer create(JComponent component, String value, long delay, long initialDelay) {
      removeExistingListeners(component);
      return new ComponentBoundTimer(component, value, delay, initialDelay);
   }

   public static ComponentBoundTimer create(JComponent component, long delay, ActionListener listener) {
      removeExistingListeners(component);
      return new ComponentBoundTimer(component, delay, listener);
   }

   public static ComponentBoundTimer create(JComponent component, String path, long delay, ActionListener listener) {
      removeExistingListeners(component);
      return new ComponentBoundTimer(component, path, delay, listener);
   }

   public static ComponentBoundTimer create(JComponent component, long delay, long initialDelay, ActionListener listener) {
      removeExistingListeners(component);
      return new ComponentBoundTimer(component, delay, initialDelay, listener);
   }

   public static ComponentBoundTimer create(JComponent component, String path, long delay, long initialDelay, ActionListener listener) {
      removeExistingListeners(component);
      return new ComponentBoundTimer(component, path, delay, initialDelay, listener);
   }

   /**
    * Found timers are both removed and stopped, so an old timer neither restarts on later ancestor
    * events nor keeps firing. Other ancestor listeners stay in place.
    */
   public static void removeExistingListeners(JComponent component) {
      String[] flags = Timer.getFlags();
      AncestorListener[] listeners = component.getAncestorListeners();
      int count = listeners.length;
      int index = 0;

      while(index < count) {
         AncestorListener ancestorListener = listeners[index];
         if(ancestorListener instanceof ComponentBoundTimer) {
            component.removeAncestorListener(ancestorListener);
            ((ComponentBoundTimer)ancestorListener).stop();
         }

         ++index;
         if(flags != null) {
            break;
         }
      }

   }

   /**
    * True as soon as any ComponentBoundTimer is among the listeners, not just a particular
    * instance.
    */
   public static boolean hasListener(JComponent component) {
      String[] flags = Timer.getFlags();
      AncestorListener[] ancestorListeners = component.getAncestorListeners();
      int count = ancestorListeners.length;
      int index = 0;

      while(index < count) {
         AncestorListener ancestorListener = ancestorListeners[index];
         if(ancestorListener instanceof ComponentBoundTimer) {
            return true;
         }

         ++index;
         if(flags != null) {
            break;
         }
      }

      return false;
   }
}
