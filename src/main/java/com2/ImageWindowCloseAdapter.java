/*
 * Frees a window's image when the window closes. The history entry is built before the image is
 * flushed and cleared, because getHistoryEntry is called while the image is still set. The handle
 * and view are cleared even when there is no image.
 */
package com2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ImageWindowCloseAdapter extends WindowAdapter {
  final ImageWindow owner;

  ImageWindowCloseAdapter(ImageWindow owner) {
    this.owner = owner;
  }

  @Override
  public void windowClosed(final WindowEvent e) {
    if (ImageWindow.getImage(owner) != null) {
      if (ImageWindow.shouldAddToHistory(owner)) {
        owner.history.add(
            ImageWindow.getHistoryEntry(owner));
      }
      ImageWindow.getImage(owner).flush();
      ImageWindow.setImage(owner, null);
    }
    ImageHandles.release(ImageWindow.getImageHandle(owner));
    ImageWindow.setImageHandle(owner, null);
    ImageWindow.setImageView(owner, null);
  }
}
