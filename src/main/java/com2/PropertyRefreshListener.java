/*
 * Refreshes a text target from the popup's current state when a watched property changes.
 */
package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyRefreshListener implements PropertyChangeListener {
  
  final PopupController owner;
  
  final TextTarget target;
  
  PropertyRefreshListener(PopupController popup, TextTarget textTarget) {
    owner = popup;
    target = textTarget;
  }
  
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    // Events whose names are not in propertyNames() are ignored, so other property changes trigger
    // no refresh.
    if (PopupController.propertyNames().contains(event.getPropertyName())) {
      PopupController.refresh(owner, target, PopupController.getState(owner));
    }
  }
}
