package com.briravik;

import com2.ColorChangeListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;


/**
 * Hue (angle) and saturation (distance from the centre) disc at one brightness, shown by a
 * ThumbPreview with its marker on the current colour. Dragging previews a colour, releasing the
 * mouse selects it.
 */
class ColorWheel extends ThumbPreview {
	private final List<ColorChangeListener> listeners = new ArrayList<ColorChangeListener>();
	private float hue, saturation, brightness = 1f;
	/** The disc as last drawn, and its brightness: drawn anew only when the size or the brightness changes. */
	private BufferedImage disc;
	private float discBrightness;

	ColorWheel() {
		super(new ThumbModel());
		setPreferredSize(new Dimension(200, 200));
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) { pick(e, false); }
			@Override
			public void mouseDragged(MouseEvent e) { pick(e, false); }
			@Override
			public void mouseReleased(MouseEvent e) { pick(e, true); }
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	void addColorChangeListener(ColorChangeListener l_) {
		listeners.add(l_);
	}

	Color getValue() {
		return Color.getHSBColor(hue, saturation, brightness);
	}

	void setValue(Color c_) {
		float[] hsb = Color.RGBtoHSB(c_.getRed(), c_.getGreen(), c_.getBlue(), null);
		hue = hsb[0];
		saturation = hsb[1];
		brightness = hsb[2];
		repaint();
	}

	private float radius() {
		return Math.min(getWidth(), getHeight()) / 2f - 3;
	}

	private void pick(MouseEvent e_, boolean select_) {
		float dx = e_.getX() - getWidth() / 2f, dy = e_.getY() - getHeight() / 2f;
		hue = (float) ((Math.atan2(-dy, dx) / (2 * Math.PI) + 1) % 1);
		saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
		repaint();
		Color c = getValue();
		for (ColorChangeListener l : listeners) {
			if (select_)
				l.onSelect(c);
			else
				l.onPreview(c);
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		// The disc image starts at the preview's 2-pixel inset.
		int w = getWidth(), h = getHeight();
		float r = radius();
		if (disc == null || disc.getWidth() != Math.max(1, w - 4) || disc.getHeight() != Math.max(1, h - 4)
				|| discBrightness != brightness) {
			disc = new BufferedImage(Math.max(1, w - 4), Math.max(1, h - 4), BufferedImage.TYPE_INT_ARGB);
			discBrightness = brightness;
			for (int y = 0; y < disc.getHeight(); y++) {
				for (int x = 0; x < disc.getWidth(); x++) {
					float dx = x + 2 - w / 2f, dy = y + 2 - h / 2f, d = (float) Math.hypot(dx, dy);
					if (d <= r)
						disc.setRGB(x, y, Color.HSBtoRGB((float) (Math.atan2(-dy, dx) / (2 * Math.PI)), d / r, brightness));
				}
			}
		}
		double angle = hue * 2 * Math.PI;
		model.image = disc;
		model.markerPosition = new Point((int) (w / 2f + Math.cos(angle) * saturation * r),
				(int) (h / 2f - Math.sin(angle) * saturation * r));
		super.paintComponent(g);
	}
}
