package com2;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Icon conversions.
 */
public class ImageConverter {

    /** The icon's double-size variant, for high-density screens. */
    public static ImageIcon convertVariant(ImageIcon icon) {
        return new ImageIcon(icon.getImage().getScaledInstance(Math.max(1, 2 * icon.getIconWidth()), -1, Image.SCALE_SMOOTH));
    }
}
