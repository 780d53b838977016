package com.briravik;

import java.awt.Paint;

/**
 * The hue and saturation whose brightnesses a colour bar shows.
 */
class ColorModel2 {
	float hue, saturation;

	static Paint getPaint(ColorModel2 m_) {
		return new ColorFieldPaint(m_.hue, m_.saturation, null);
	}
}
