/*
 * Draws the model's image inset two pixels, clipped to that inset area, then overlays the marker
 * icon centred on the model's marker position.
 */
package com.briravik;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

class ThumbPreview extends JComponent {
    final ThumbModel model;

    ThumbPreview(ThumbModel model) {
        this.model = model;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        Shape clip = g2.getClip();
        // Intersecting with the incoming clip keeps painting inside the region being repainted
        // while trimming the two-pixel margin.
        Area a = new Area(new Rectangle2D.Double(2, 2, getWidth() - 4, getHeight() - 4));
        a.intersect(new Area(clip));
        g2.setClip(a);
        g2.drawImage(ThumbModel.getImage(model), 2, 2, null);
        // Draw the marker icon centred on the current position
        g2.drawImage(ThumbModel.MARKER_ICON.getImage(),
                ThumbModel.getMarkerPosition(model).x - ThumbModel.MARKER_ICON.getIconWidth() / 2,
                ThumbModel.getMarkerPosition(model).y - ThumbModel.MARKER_ICON.getIconHeight() / 2,
                ThumbModel.MARKER_ICON.getImageObserver());
        // Restoring the saved clip keeps the narrowed clip from affecting later painting with this
        // Graphics.
        g2.setClip(clip);
    }
}
