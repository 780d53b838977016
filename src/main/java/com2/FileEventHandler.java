package com2;

import java.io.File;

/**
 * Defines the interface for a handler of file events.
 */
public interface FileEventHandler {
  /**
   * Called when a new file is added or created.
   * @param file the file that is added or created.
   */
  public void onFileAdded(final File file);
  /**
   * Called when a file is deleted or removed.
   * @param file the file that is deleted or removed.
   */
  public void onFileRemoved(final File file);
}
