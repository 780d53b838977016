/*
 * Passes each action event on to the owner's refreshAll, ignoring the event's contents.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {

  final PopupController owner;

  RefreshActionListener(PopupController popup) {
    owner = popup;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    owner.refreshAll();
  }
}
