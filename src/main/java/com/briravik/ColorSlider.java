package com.briravik;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Vertical brightness strip for one hue and saturation, full brightness at the top, drawn as a
 * ColorBar. Pressing or dragging sets the brightness and tells the change listeners.
 */
class ColorSlider extends ColorBar {
	private float brightness = 1f;

	ColorSlider() {
		super(new ColorModel2());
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
		return Color.getHSBColor(model.hue, model.saturation, brightness);
	}

	void setValue(Color c_) {
		float[] hsb = Color.RGBtoHSB(c_.getRed(), c_.getGreen(), c_.getBlue(), null);
		model.hue = hsb[0];
		model.saturation = hsb[1];
		brightness = hsb[2];
		repaint();
	}

	private void pick(MouseEvent e_) {
		brightness = Math.max(0f, Math.min(1f, 1f - (e_.getY() - 2) / (float) Math.max(1, getHeight() - 5)));
		repaint();
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener l : listenerList.getListeners(ChangeListener.class))
			l.stateChanged(event);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		int my = 2 + Math.round((1f - brightness) * (getHeight() - 5));
		g.setColor(brightness > 0.5f ? Color.BLACK : Color.WHITE);
		g.drawRect(0, my - 2, getWidth() - 1, 4);
	}
}
