package com2;

import java.awt.Dimension;
import java.io.File;
import java.io.FileFilter;

import javax.swing.ImageIcon;

/**
 * Common interface for file filters which can create a thumbnail for a file.
 */
public interface ThumbnailFileFilter extends Filter, FileFilter {
  @Override
  public boolean accept(File file);

  /**
   * Create an thumbnail form a file.
   * @param file the file to create the thumbnail from.
   * @param size the expected size of the thumbnail.
   * @param hq whether to produce a high quality thumbnail.
   * @return the generated thumnail.
   */
  public ImageIcon createThumbnail(File file, Dimension size, boolean hq);

  @Override
  default boolean acceptObject(final Object o) {
    return accept((File) o);
  }
}
