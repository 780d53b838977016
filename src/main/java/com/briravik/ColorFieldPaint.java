package com.briravik;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * Paints the brightness field of one hue and saturation over the filled shape: full brightness on its top row,
 * none on its bottom row.
 */
class ColorFieldPaint implements Paint {
	final float hue, saturation;
	final Rectangle2D bounds;

	ColorFieldPaint(float hue_, float saturation_, Rectangle2D bounds_) {
		hue = hue_;
		saturation = saturation_;
		bounds = bounds_;
	}

	@Override
	public PaintContext createContext(ColorModel cm_, Rectangle deviceBounds_, Rectangle2D userBounds_,
			AffineTransform xform_, RenderingHints hints_) {
		return new CachedPaintContext(new ColorFieldPaint(hue, saturation, userBounds_), xform_);
	}

	@Override
	public int getTransparency() {
		return OPAQUE;
	}

	static ColorModel colorModel(ColorFieldPaint p_) {
		return ColorModel.getRGBdefault();
	}

	static int red(ColorFieldPaint p_, int x_, int y_) {
		return rgb(p_, y_) >> 16 & 0xff;
	}

	static int green(ColorFieldPaint p_, int x_, int y_) {
		return rgb(p_, y_) >> 8 & 0xff;
	}

	static int blue(ColorFieldPaint p_, int x_, int y_) {
		return rgb(p_, y_) & 0xff;
	}

	private static int rgb(ColorFieldPaint p_, int y_) {
		float down = (float) ((y_ - p_.bounds.getY()) / Math.max(1, p_.bounds.getHeight() - 1));
		return Color.HSBtoRGB(p_.hue, p_.saturation, 1f - Math.max(0f, Math.min(1f, down)));
	}
}
