/*
 * Extends the text selection while the primary button is dragged over the text area, and scrolls
 * when the pointer is dragged above or below it. It reads the press time, button state and anchor
 * that SelectionMouseAdapter sets on mouse press. Plain moves only report the pointer and
 * Control-key state to the panel.
 */
package com2;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ControlDragMouseAdapter extends MouseMotionAdapter {
  final Application panel;

  ControlDragMouseAdapter(Application panel) {
    this.panel = panel;
  }

  @Override
  public void mouseMoved(MouseEvent e) {
    Application.updateHover(panel, e.getPoint(), e.isControlDown());
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    // Drags that start within 50 ms of the last press are ignored, so a click with a tiny movement
    // leaves the single-click state alone.
    if (System.currentTimeMillis() - panel.lastPressTime < 50L) {
      return;
    }

    if (!panel.primaryButtonDown) {
      return;
    }

    if (!panel.isInTextArea(e)) {
      return;
    }

    if (!panel.isInTextArea(e)) {
      return;
    }

    BufferPosition pointerPosition = Application.toBufferPosition(panel, e.getPoint());

    // With no selection yet, the selection starts at the anchor from the press, or at the current
    // cell if no anchor was set.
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
      // A y above the text area is negative, so the scroll amount is negative: for example, y =
      // -20 scrolls by (int)(-20 * scrollFactor).
      Application.scrollBy(
          panel,
          (int) (e
              .getPoint().y * Application.scrollFactor));
    }

    // If the mouse is dragged to the very bottom of the screen then scroll down
    if (e.getPoint().y > panel.getTextHeight()) {
      // The amount grows with how far the pointer is below the text: for example, y = textHeight +
      // 10 scrolls by (int)(10 * scrollFactor).
      Application.scrollBy(
          panel,
          (int) (((e.getPoint().y - panel
              .getTextHeight()) * Application.scrollFactor)));
    }
  }
}
