package com2;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Shows an image; image files dropped onto it are shown.
 */
public class ImageViewer extends JLabel {

    private static final long serialVersionUID = 1L;

    public ImageViewer() {
        super("Drop an image here", CENTER);
        setTransferHandler(new ImageTransferHandler2(this));
    }

    public void setImage(ImageIcon image) {
        setText(null);
        setIcon(image);
    }
}
