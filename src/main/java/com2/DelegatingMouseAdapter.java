/*
 * Sends both presses and releases to the tool's onMouseClicked handler. On a press it first
 * activates the editor in the edit context, so the tool handles the event with that editor already
 * active.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DelegatingMouseAdapter extends MouseAdapter {
  final EditableLabelPanel tool;
  final ArrayUtil selection;
  final EditContext model;
  final CancelableComponent editor;

  DelegatingMouseAdapter(EditableLabelPanel tool, ArrayUtil selection, EditContext model,
      CancelableComponent editor) {
    this.tool = tool;
    this.selection = selection;
    this.model = model;
    this.editor = editor;
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    this.tool.onMouseClicked(e);
  }

  @Override
  public void mousePressed(MouseEvent e) {
    this.model.activate(this.editor);
    this.tool.onMouseClicked(e);
  }
}
