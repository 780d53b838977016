/*
 * Hides the overlay on each mouse press this AWT event listener receives; moves, releases, clicks
 * and non-mouse events are ignored.
 */
package com2;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

class MouseDismissListener implements AWTEventListener {
    final FadeOverlay overlay;
    MouseDismissListener(FadeOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void eventDispatched(AWTEvent event) {
        if (event instanceof MouseEvent && event.getID() == MouseEvent.MOUSE_PRESSED) {
            overlay.hide();
      }
    }
}
