package com2;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * A panel that paints an image over one of its components the first time it gains the focus.
 */
public class ImagePanel extends JPanel {

    public ImagePanel(Component component, int offsetX, int offsetY, BufferedImage image) {
        add(component);
        setFocusable(true);
        addFocusListener(new ImageFocusAdapter(this, component, offsetX, offsetY, image));
    }

    /** Paints the image on the component's screen area, at the offsets from its corner. */
    void paintOverlay(Component component, int offsetX, int offsetY, BufferedImage image) {
        Graphics g = component.getGraphics();
        if (g != null) {
            g.drawImage(image, offsetX, offsetY, null);
            g.dispose();
        }
    }
}
