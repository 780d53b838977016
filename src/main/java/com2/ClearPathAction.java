/*
 * Action listener that resets the owning field's current directory to no directory, whatever event
 * fired.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class ClearPathAction implements ActionListener
{

  @Override
  public void actionPerformed(final ActionEvent e)
  {
    owner.setCurrentDirectory((File) null);
  }

  ClearPathAction(final TextEditorField owner)
  {
    super();
    this.owner = owner;
  }

  final TextEditorField owner;
}
