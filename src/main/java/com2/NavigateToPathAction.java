package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import m.ChartSegment;

class NavigateToPathAction implements ActionListener
{

  /**
   * Opens the directory typed into the path field, unless the completion
   * pop-up is visible.
   */
  @Override
  public void actionPerformed(final ActionEvent e)
  {
    final ChartSegment[] segments = TextEditorField.getSegments();
    if (owner.popup == null || !owner.popup.isVisible())
    {
      check:
      {
        if (owner.pathField.getText().trim().equals(""))
        {
          owner.setCurrentDirectory((File) null);
          if (segments != null) break check;
        }

        // Get the path entered and check for validity.
        final File root = new File(owner.pathField.getText());
        if (root.exists() && root.isDirectory())
        {
          // Open the path
          owner.setCurrentDirectory(root);
          if (segments == null) owner.updatePathState();
        }
        else
          owner.updatePathState();
      }

      owner.transferFocus();
    }
  }

  NavigateToPathAction(final TextEditorField owner)
  {
    super();
    this.owner = owner;
  }

  final TextEditorField owner;
}
