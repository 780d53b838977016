package com2;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Paints an image stretched over a rectangle.
 */
public class ImagePainter {

    private final Image image;

    public ImagePainter(URL url) {
        image = new ImageIcon(url).getImage();
    }

    public void paint(Graphics2D g, Rectangle bounds) {
        g.drawImage(image, bounds.x, bounds.y, bounds.width, bounds.height, null);
    }
}
