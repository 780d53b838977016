/*
 * Passes mouse moves and drags on to the SurfaceHandler as buffer cell coordinates, but only when
 * mouse reporting is enabled in the settings and the panel accepts the event. Moves go to
 * applyTertiary and drags to applyQuaternary. PressReleaseMouseAdapter covers presses and releases
 * with the same checks.
 */
package com2;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class CursorMouseMotionAdapter extends MouseMotionAdapter {
  final Application panel;
  final SurfaceHandler listener;

  CursorMouseMotionAdapter(Application panel, SurfaceHandler listener) {
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void mouseMoved(MouseEvent e) {
    if (Application.getSettings(panel).isMouseReporting()
        && panel.shouldReportMouse(e)) {
      BufferPosition firstBufPosition = Application.toBufferPosition(panel, e.getPoint());
      listener.applyTertiary(
          firstBufPosition.x, firstBufPosition.y, new MouseEventInfo(e));
    }
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    if (Application.getSettings(panel).isMouseReporting()
        && panel.shouldReportMouse(e)) {

      BufferPosition firstBufPosition = Application.toBufferPosition(panel, e.getPoint());
      listener.applyQuaternary(
          firstBufPosition.x, firstBufPosition.y, new MouseEventInfo(e));
    }
  }
}
