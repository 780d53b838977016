/*
 * Sets the owning window's selectedIndex to -1 when the window closes, so a later read does not
 * see the last selection.
 */
package com2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class IndexResetWindowAdapter extends WindowAdapter {
  final SelectionWindow owner;

  IndexResetWindowAdapter(SelectionWindow owner) {
    this.owner = owner;
  }

  @Override
  public void windowClosed(WindowEvent e) {
    owner.selectedIndex = -1;
  }
}
