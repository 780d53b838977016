/*
 * Paints an image overlay for a component at a fixed offset, once, the first time the panel gains
 * focus.
 */
package com2;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.image.BufferedImage;

class ImageFocusAdapter extends FocusAdapter {

    final ImagePanel panel;
    final Component component;
    final int offsetX, offsetY;
    final BufferedImage image;

    ImageFocusAdapter(ImagePanel panel, Component component, int offsetX, int offsetY, BufferedImage image) {
        this.panel = panel;
        this.component = component;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.image = image;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Removing itself before painting makes this one-shot; later focus gains leave the overlay
        // alone.
        panel.removeFocusListener(this);
        panel.paintOverlay(component, offsetX, offsetY, image);
    }
}
