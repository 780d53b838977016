package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class OpenSelectedFileAction implements ActionListener
{

  @Override
  public void actionPerformed(final ActionEvent e)
  {
    owner.setCurrentDirectory(file);
  }

  OpenSelectedFileAction(final TextEditorField arg0,
      final File arg1)
  {
    super();
    owner = arg0;
    file = arg1;
  }

  final File file;
  final TextEditorField owner;
}
