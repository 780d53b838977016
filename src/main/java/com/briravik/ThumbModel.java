package com.briravik;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * What a thumb preview shows: an image, and the point where its marker stands.
 */
class ThumbModel {
	/** A ring, black outside and white inside, that shows on any colour. */
	static final ImageIcon MARKER_ICON = new ImageIcon(ring());

	Image image;
	Point markerPosition = new Point();

	static Image getImage(ThumbModel m_) {
		return m_.image;
	}

	static Point getMarkerPosition(ThumbModel m_) {
		return m_.markerPosition;
	}

	private static Image ring() {
		BufferedImage ring = new BufferedImage(11, 11, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = ring.createGraphics();
		g.setStroke(new BasicStroke(1.5f));
		g.setColor(Color.BLACK);
		g.drawOval(1, 1, 8, 8);
		g.setColor(Color.WHITE);
		g.drawOval(3, 3, 4, 4);
		g.dispose();
		return ring;
	}
}
