package com2;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Image conversions, and which files hold images.
 */
public class ImageConverter {

    /**
     * Whether the name ends in an extension that the image readers know.
     */
    public static boolean isImageFile(String name) {
        String extension = FileUtils2.fileNamePart(name, false).toLowerCase(Locale.ROOT);
        for (String suffix : ImageIO.getReaderFileSuffixes()) {
            if (suffix.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    public static Image fromIcon(ImageIcon icon) {
        return icon.getImage();
    }

    public static BufferedImage toBufferedImage(Image image) {
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }
        ImageIcon loaded = new ImageIcon(image);
        BufferedImage buffered = new BufferedImage(Math.max(1, loaded.getIconWidth()), Math.max(1, loaded.getIconHeight()),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = buffered.createGraphics();
        g.drawImage(loaded.getImage(), 0, 0, null);
        g.dispose();
        return buffered;
    }

    /** The icon's double-size variant, for high-density screens. */
    public static ImageIcon convertVariant(ImageIcon icon) {
        return new ImageIcon(icon.getImage().getScaledInstance(Math.max(1, 2 * icon.getIconWidth()), -1, Image.SCALE_SMOOTH));
    }
}
