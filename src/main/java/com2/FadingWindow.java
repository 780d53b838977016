/*
 * Fades an unfocused window toward a minimum opacity as the mouse pointer moves away from it, and
 * restores full configured opacity when it regains focus. The constructor builds an AlphaAnimator
 * and registers the window as its own focus and window listener. Losing focus starts the animator,
 * and its ticks call actionPerformed, which turns the pointer's distance from the window into an
 * alpha. Gaining focus or closing the window stops the animator. The current alpha is cached so
 * opacity is only reapplied when it changes.
 */
package com2;

import com.frame.LayoutFlags;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;

public class FadingWindow extends LayoutFlags implements ActionListener, WindowFocusListener, WindowListener {
   private float maxAlpha = 0.9F;
   private float minAlpha = 0.3F;
   private int fadeDistance = 200;
   /**
    * Starts at 1.0, above the default maxAlpha, so the first focus change or tick always differs
    * from it and applies an opacity.
    */
   private float currentAlpha = 1.0F;
   private AlphaAnimator fader;
   private static final String ANIMATOR_NAME;

   public FadingWindow() {
      // The window passes itself to the animator as the ActionListener whose actionPerformed it
      // uses as the fade tick.
      this.fader = new AlphaAnimator(ANIMATOR_NAME, SwingColors.animationDelay, this);
      this.addWindowFocusListener(this);
      this.addWindowListener(this);
   }

   public float getMaxAlpha() {
      return this.maxAlpha;
   }

   public void setMaxAlpha(float maxAlpha) {
      this.maxAlpha = maxAlpha;
   }

   public float getMinAlpha() {
      return this.minAlpha;
   }

   public void setMinAlpha(float minAlpha) {
      this.minAlpha = minAlpha;
   }

   public int getFadeDistance() {
      return this.fadeDistance;
   }

   public void setFadeDistance(int fadeDistance) {
      this.fadeDistance = fadeDistance;
   }

   public void windowGainedFocus(WindowEvent e) {
      // The animator is stopped before the jump to maxAlpha so a pending tick cannot lower it
      // again while the window is focused.
      this.fader.stop();
      this.currentAlpha = this.maxAlpha;
      this.applyAlpha();
   }

   public void windowLostFocus(WindowEvent e) {
      // The animator is only started for a window on screen, so a window losing focus because it
      // was hidden does not keep ticking.
      if (this.isShowing()) {
         this.fader.start();
      }

   }

   public void windowOpened(WindowEvent e) {
   }

   public void windowClosed(WindowEvent e) {
      // Stops the ticks for a disposed window.
      this.fader.stop();
   }

   public void windowClosing(WindowEvent e) {
   }

   public void windowIconified(WindowEvent e) {
   }

   public void windowDeiconified(WindowEvent e) {
   }

   public void windowActivated(WindowEvent e) {
   }

   public void windowDeactivated(WindowEvent e) {
   }

   /**
    * Picks the alpha for one tick: maxAlpha when the window is active, when Activity.getState() is
    * non-zero, or when the pointer is inside the bounds. Otherwise it scales linearly from
    * minAlpha to maxAlpha by how close the pointer is.
    */
   public void actionPerformed(ActionEvent e) {
      int state = Activity.getState();
      float newAlpha;
      if (!this.isActive()) {
         Point mouseLoc = MouseInfo.getPointerInfo().getLocation();
         Rectangle bound = this.getBounds();
         inside: {
            if (bound.contains(mouseLoc)) {
               newAlpha = this.maxAlpha;
               if (state == 0) {
                  break inside;
               }
            }

            // remaining fade range, reduced by the pointer's distance from the window's edge or corner
            int dist;
            // With state zero, the first branch that matches decides dist. Above the window it
            // checks the top-left corner, then the top-right corner, then straight above. In the
            // vertical band it checks left, then right. Below it checks the two bottom corners,
            // then straight below. Corners use Euclidean distance to the corner point.
            measured: {
               if (mouseLoc.y < bound.y) {
                  if (mouseLoc.x < bound.x) {
                     dist = this.fadeDistance - Distance.sqrt((double)(Distance.square(bound.y - mouseLoc.y) + Distance.square(bound.x - mouseLoc.x)));
                     if (state == 0) {
                        break measured;
                     }
                  }

                  if (mouseLoc.x > bound.x + bound.width) {
                     dist = this.fadeDistance - Distance.sqrt((double)(Distance.square(bound.y - mouseLoc.y) + Distance.square(mouseLoc.x - bound.x - bound.width)));
                     if (state == 0) {
                        break measured;
                     }
                  }

                  dist = this.fadeDistance - (bound.y - mouseLoc.y);
                  if (state == 0) {
                     break measured;
                  }
               }

               if (mouseLoc.y > bound.y && mouseLoc.y < bound.y + bound.height) {
                  if (mouseLoc.x < bound.x) {
                     dist = this.fadeDistance - (bound.x - mouseLoc.x);
                     if (state == 0) {
                        break measured;
                     }
                  }

                  dist = this.fadeDistance - (mouseLoc.x - bound.x - bound.width);
                  if (state == 0) {
                     break measured;
                  }
               }

               if (mouseLoc.x < bound.x) {
                  dist = this.fadeDistance - Distance.sqrt((double)(Distance.square(mouseLoc.y - bound.y - bound.height) + Distance.square(bound.x - mouseLoc.x)));
                  if (state == 0) {
                     break measured;
                  }
               }

               if (mouseLoc.x > bound.x + bound.width) {
                  dist = this.fadeDistance - Distance.sqrt((double)(Distance.square(mouseLoc.y - bound.y - bound.height) + Distance.square(mouseLoc.x - bound.x - bound.width)));
                  if (state != 0) {
                     dist = this.fadeDistance - (mouseLoc.y - bound.y - bound.height);
                  }
               } else {
                  dist = this.fadeDistance - (mouseLoc.y - bound.y - bound.height);
               }
            }

            // Example with fadeDistance 200 and the defaults 0.3 and 0.9: a pointer 50 px above
            // gives dist 150 and alpha 0.3 + 0.6 * 0.75 = 0.75. A pointer 250 px away gives a
            // negative dist, which is clamped to 0, so the alpha is minAlpha.
            newAlpha = this.minAlpha + (this.maxAlpha - this.minAlpha) * ((float)Math.max(0, dist) / (float)this.fadeDistance);
         }

         if (state != 0) {
            newAlpha = this.maxAlpha;
         }
      } else {
         newAlpha = this.maxAlpha;
      }

      // Skips applyOpacity on ticks where the pointer has not changed the result.
      if (newAlpha != this.currentAlpha) {
         this.currentAlpha = newAlpha;
         this.applyAlpha();
      }

   }

   private void applyAlpha() {
      // The opacity is applied through the inherited applyOpacity using the cached currentAlpha.
      this.applyOpacity(this.currentAlpha);
   }

   // decodes the animator name
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      int key = 5;
      byte phase;
      if (length <= 1) {
         phase = 0;
      } else {
         phase = 1;
      }

      while(true) {
         if (phase != 0) {
            chars = buffer;
            int end = limit;
            if (end <= index) {
               // The finished buffer becomes the interned animator name used by the constructor.
               ANIMATOR_NAME = (new String(chars)).intern();
               break;
            }

            phase = 0;
         } else {
            int position = index;
            chars = buffer;
            int mixKey = key;

            while(true) {
               // Each character is XORed with the key and a mask picked by its index modulo 7, and
               // the buffer is rewritten in place.
               char current = buffer[position];
               byte mask;
               switch(index % 7) {
                  case 0:
                     mask = 84;
                     break;
                  case 1:
                     mask = 44;
                     break;
                  case 2:
                     mask = 5;
                     break;
                  case 3:
                     mask = 76;
                     break;
                  case 4:
                     mask = 119;
                     break;
                  case 5:
                     mask = 38;
                     break;
                  default:
                     mask = 13;
               }

               buffer[position] = (char)(current ^ mixKey ^ mask);
               ++index;
               if (key == 0) {
                  position = key;
                  chars = buffer;
                  mixKey = key;
                  continue;
               }

               phase = 1;
               break;
            }
         }
      }

   }
}
