/*
 * Removes one file from the panel's recent-files collection, then rebuilds the recent-files
 * display from it.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class RemoveFileAction implements ActionListener
{

  @Override
  public void actionPerformed(final ActionEvent e)
  {
    owner.recentFiles.remove(file);
    // The refresh follows the removal so the shown list matches the updated collection.
    owner.refreshRecentFiles();
  }

  RemoveFileAction(final FileSelectionPanel owner,
      final File file)
  {
    super();
    this.owner = owner;
    this.file = file;
  }

  final File file;

  final FileSelectionPanel owner;
}
