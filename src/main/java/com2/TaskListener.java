package com2;

import java.io.File;
import java.util.EventListener;

/**
 * Defines callback methods to handle progress events.
 */
public interface TaskListener extends EventListener {
  /**
   * Called when the progress value changes.
   * @param percentage the progress value as a percentage.
   */
  public void onProgress(int percentage);

  /**
   * Called when the number of items to process is initialized or changed.
   * @param count the number of items to process.
   */
  public void onCount(final int count);

  /**
   * Called when the current file to process as determined or changed.
   * @param file the file being processed.
   */
  public void onFile(final File file);

  /**
   * Called when an error occurs.
   * @param exception the exception throws by the operation.
   */
  public void onError(final Throwable exception);

  /**
   * Determine whether the task was cancelled.
   * @return <code>true</code> if the task was cancelled, <code>false</code> otherwise.
   */
  public boolean isCancelled();
}
