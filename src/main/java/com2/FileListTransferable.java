package com2;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import m.ChartSegment;
import m.GuardException;

/**
 * A transferable containing a list of files.
 */
public class FileListTransferable implements Transferable {
  /**
   * The transfer data flavors.
   */
  static final public DataFlavor[] flavors = new DataFlavor[] {
    DataFlavor.javaFileListFlavor,
    TransferUtils.getFlavor()
  };
  /**
   * The list of files.
   */
  protected final List<File> files;

  /**
   * Initialize this transferable with a single file.
   * @param file the file to transfer.
   */
  public FileListTransferable(final File file) {
    this(Arrays.asList(file));
    if (ChartSegment.getFlags() != null) GuardException.setMarker("");
  }

  /**
   * Initialize this transferable with a list of files.
   * @param files the list of files to transfer.
   */
  public FileListTransferable(final List<File> files) {
    this.files = files;
  }

  @Override
  public DataFlavor[] getTransferDataFlavors() {
    return flavors;
  }

  @Override
  public boolean isDataFlavorSupported(final DataFlavor flavor) {
    final String marker = GuardException.getMarker();
    for (DataFlavor fl: flavors) {
      if (fl.equals(flavor)) return true;
      if (marker == null) {
        ChartSegment.setFlags(new String[5]);
        break;
      }
    }
    return false;
  }

  @Override
  public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException, IOException {
    if (DataFlavor.javaFileListFlavor.equals(flavor)) return files;
    if (TransferUtils.getFlavor().equals(flavor))
      return TransferUtils.toTransferData(files);
    return null;
  }
}
