/*
 * Turns the owning PopupController back on for every action event, whatever the event holds.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableActionListener implements ActionListener {

  final PopupController owner;

  EnableActionListener(PopupController popup) {
    owner = popup;
  }

  @Override
  public void actionPerformed(ActionEvent eve) {
    owner.setEnabled(true);
  }
}
