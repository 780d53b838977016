/*
 * Opens the file captured at construction as the owning field's current directory each time the
 * action fires.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class OpenPathAction implements ActionListener
{

  @Override
  public void actionPerformed(final ActionEvent e)
  {
    owner.setCurrentDirectory(file);
  }

  OpenPathAction(final TextEditorField owner,
      final File file)
  {
    super();
    this.owner = owner;
    this.file = file;
  }

  final File file;
  final TextEditorField owner;
}
