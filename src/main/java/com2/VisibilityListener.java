/*
 * Turns the owning PopupController off when the watched component's parent changes.
 */
package com2;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

class VisibilityListener implements HierarchyListener {
  
  final PopupController owner;
  
  VisibilityListener(PopupController popup) {
    owner = popup;
  }
  
  @Override
  public void hierarchyChanged(HierarchyEvent eve) {
    // The bitmask test ignores hierarchy events that don't carry PARENT_CHANGED, such as changes
    // in showing state.
    if ((eve.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) != 0) {
      owner.setEnabled(false);
    }
  }
}
