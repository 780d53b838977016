package com2;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DragSelectionAdapter extends MouseMotionAdapter {
  final Application panel;

  DragSelectionAdapter(Application panel) {
    this.panel = panel;
  }

  @Override
  public void mouseMoved(MouseEvent e) {
    super.mouseMoved(e);
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    // Drags within 50 ms of the press are ignored, so jitter during a click does not start a
    // selection.
    if (System.currentTimeMillis() - panel.lastPressTime < 50L) {
      return;
    }

    if (!panel.primaryButtonDown) {
      return;
    }

    if (!panel.isInTextArea(e)) {
      return;
    }

    BufferPosition pointerPosition = Application.toBufferPosition(panel, e.getPoint());
    // Without a selection, a drag that follows no press sets its own anchor. The selection starts
    // at a copy of the anchor.
    if (Application.getSelection(panel) == null) {
      if (Application.getAnchor(panel) == null) {
        Application.setAnchor(panel, pointerPosition);
      }
      Application.setSelection(panel, new Selection(new BufferPosition(Application.getAnchor(panel))));
    }
    panel.repaint();
    Application.getSelection(panel).extendTo(pointerPosition);

    if (Application.getSettings(panel).isCopyOnSelect()) {
    }

    // If the mouse is dragged to the very top of the screen then scroll up
    if (e.getPoint().y < 0) {
      // Above the text area y is negative, giving an upward scroll of y times scrollFactor,
      // truncated toward zero by the cast.
      Application.scrollBy(panel, (int) (e
          .getPoint().y * Application.scrollFactor));
    }

    // If the mouse is dragged to the very bottom of the screen then scroll down
    if (e.getPoint().y > panel.getTextHeight()) {
      // Below the text area the scroll amount is the distance past the text height times
      // scrollFactor.
      Application.scrollBy(panel, (int) (((e.getPoint().y - panel
          .getTextHeight()) * Application.scrollFactor)));
    }
  }
}
