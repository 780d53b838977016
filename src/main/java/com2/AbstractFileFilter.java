package com2;

import java.io.File;
import java.util.List;

/**
 * Base class for file filters.
 */
public abstract class AbstractFileFilter implements ThumbnailFileFilter {
  /**
   * The lists of extensions which are checked by this filter.
   */
  private final List<String> patterns;

  /**
   * Initialize this filter with a <code>null</code> list of patterns, so that all files are accepted.
   */
  public AbstractFileFilter() {
    this((List<String>) null);
  }

  /**
   * Initialize this filter with the specified list of patterns.
   * @param patterns the list of patterns to use.
   */
  public AbstractFileFilter(final String...patterns) {
    this(CollectionUtils.listOf(patterns));
  }

  /**
   * Initialize this filter with the specified list of patterns.
   * @param patterns the list of patterns to use.
   */
  public AbstractFileFilter(final List<String> patterns) {
    this.patterns = patterns;
  }

  /**
   * Get the lists of extensions which are checked by this filter.
   * @return a list of extensions to process.
   */
  public List<String> getPatterns() {
    return patterns;
  }

  @Override
  public boolean accept(final File file) {
    return (patterns == null) || patterns.contains(FileUtils2.fileNamePart(file.getName(), false));
  }

  @Override
  public boolean acceptObject(final Object file) {
    return accept((File) file);
  }
}
