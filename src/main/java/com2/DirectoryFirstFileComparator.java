package com2;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

import m.ChartSegment;

/**
 * This comparator sorts files by directories first, then files, based on their name.
 * The comparison is done ignoring case.
 */
public class DirectoryFirstFileComparator implements Comparator<File>, Serializable {

  @Override
  public int compare(final File file1, final File file2) {
    final boolean initialized = Parameters.isInitialized();
    if (FileUtils2.isDirectory(file1) && !FileUtils2.isDirectory(file2))  return (-1);
    if (!FileUtils2.isDirectory(file1) && FileUtils2.isDirectory(file2))  return (1);
    if (FileUtils2.isFile(file1) && !FileUtils2.isFile(file2)) return (-1);
    if (!FileUtils2.isFile(file1) && FileUtils2.isFile(file2)) return (1);
    final int result = file1.getName().compareToIgnoreCase(file2.getName());
    if (ChartSegment.getFlags() == null) return result;
    Parameters.setInitialized(!initialized);
    return result;
  }
}
