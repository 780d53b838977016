package com.briravik;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Vertical brightness strip for one hue and saturation, full brightness at the top. Pressing or
 * dragging sets the brightness and tells the change listeners.
 */
class ColorSlider extends JComponent {
	private float hue, saturation, brightness = 1f;

	ColorSlider() {
		setPreferredSize(new Dimension(24, 200));
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) { pick(e); }
			@Override
			public void mouseDragged(MouseEvent e) { pick(e); }
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	void addChangeListener(ChangeListener l_) {
		listenerList.add(ChangeListener.class, l_);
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

	private void pick(MouseEvent e_) {
		brightness = Math.max(0f, Math.min(1f, 1f - e_.getY() / (float) Math.max(1, getHeight() - 1)));
		repaint();
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener l : listenerList.getListeners(ChangeListener.class))
			l.stateChanged(event);
	}

	@Override
	protected void paintComponent(Graphics g) {
		int h = Math.max(1, getHeight() - 1);
		for (int y = 0; y <= h; y++) {
			g.setColor(Color.getHSBColor(hue, saturation, 1f - y / (float) h));
			g.drawLine(0, y, getWidth(), y);
		}
		int my = Math.round((1f - brightness) * h);
		g.setColor(brightness > 0.5f ? Color.BLACK : Color.WHITE);
		g.drawRect(0, my - 2, getWidth() - 1, 4);
	}
}
