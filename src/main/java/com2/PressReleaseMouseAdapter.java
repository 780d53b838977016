/*
 * Sends mouse presses to the SurfaceHandler's applyPrimary and releases to applySecondary, as
 * buffer cell coordinates. It does this only when mouse reporting is enabled and the panel accepts
 * the event.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressReleaseMouseAdapter extends MouseAdapter {
  final Application panel;
  final SurfaceHandler listener;

  PressReleaseMouseAdapter(Application panel, SurfaceHandler listener) {
    this.panel = panel;
    this.listener = listener;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    if (Application.getSettings(panel).isMouseReporting()
        && panel.shouldReportMouse(e)) {

      BufferPosition position = Application.toBufferPosition(panel, e.getPoint());
      listener.applyPrimary(position.x, position.y, new MouseEventInfo(e));

    }
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    if (Application.getSettings(panel).isMouseReporting()
        && panel.shouldReportMouse(e)) {

      BufferPosition position = Application.toBufferPosition(panel, e.getPoint());
      listener.applySecondary(position.x, position.y, new MouseEventInfo(e));

    }
  }
}
