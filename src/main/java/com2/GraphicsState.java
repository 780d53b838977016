package com2;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.util.function.Consumer;

/**
 * Saves and restores a Graphics2D's state around painting, paints glows around shapes and faded components.
 */
public final class GraphicsState {

	/** Returns the paint, stroke, composite, clip and hints of the graphics, for {@link #restore}. */
	public static Object save(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		return new Object[]{g2.getPaint(), g2.getStroke(), g2.getComposite(), g2.getClip(), g2.getRenderingHints()};
	}

	public static void restore(Graphics g, Object state) {
		Graphics2D g2 = (Graphics2D) g;
		Object[] saved = (Object[]) state;
		g2.setPaint((Paint) saved[0]);
		g2.setStroke((Stroke) saved[1]);
		g2.setComposite((Composite) saved[2]);
		g2.setClip((Shape) saved[3]);
		g2.setRenderingHints((RenderingHints) saved[4]);
	}

	/**
	 * Paints a glow of the given width around the shape's outline, fading out from the outline; then, unless edge is
	 * null, the outline itself in the edge colour. The graphics' paint and stroke are kept.
	 */
	public static void paintGlow(Graphics2D g, Shape shape, Color glow, Color edge, int width) {
		Paint paint = g.getPaint();
		Stroke stroke = g.getStroke();
		for (int i = width; i > 0; i--) {
			int alpha = glow.getAlpha() * (width - i + 1) / (width + 1);
			g.setColor(new Color(glow.getRed(), glow.getGreen(), glow.getBlue(), alpha));
			g.setStroke(new BasicStroke(i * 2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			g.draw(shape);
		}
		if (edge != null) {
			g.setColor(edge);
			g.setStroke(new BasicStroke(1));
			g.draw(shape);
		}
		g.setPaint(paint);
		g.setStroke(stroke);
	}

	/** Paints the glow of {@link #paintGlow} inside the clip shape only. */
	public static void paintClippedGlow(Graphics2D g, Shape shape, Color glow, Color edge, int width, Shape clip) {
		Shape original = clip(g, clip);
		paintGlow(g, shape, glow, edge, width);
		restoreClip(g, original);
	}

	/** Narrows the clip to the shape and returns the clip it had before. */
	public static Shape clip(Graphics2D g, Shape shape) {
		Shape original = g.getClip();
		g.clip(shape);
		return original;
	}

	public static void restoreClip(Graphics2D g, Shape original) {
		g.setClip(original);
	}

	/** Paints the glow of {@link #paintGlow} around the shape without an outline: its shade. */
	public static void paintShade(Graphics2D g, Shape shape, Color shade, int width) {
		paintGlow(g, shape, shade, null, width);
	}

	/** Sets the stroke and returns the one it replaced, for {@link #restore(Graphics2D, Stroke)}. */
	public static Stroke setStroke(Graphics2D g, Stroke stroke) {
		Stroke original = g.getStroke();
		g.setStroke(stroke);
		return original;
	}

	public static void restore(Graphics2D g, Stroke stroke) {
		g.setStroke(stroke);
	}

	/** When apply is set, paints at the given opacity from now on; returns the composite it had before. */
	public static Composite setOpacity(Graphics2D g, float alpha, boolean apply) {
		Composite original = g.getComposite();
		if (apply) {
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		}
		return original;
	}

	/**
	 * Paints a component through its own painting (superPaint) at the opacity; while that is below 1 it fills its
	 * background first, so that a component that is not opaque while it fades still shows its colour.
	 */
	public static void paintFaded(Component c, Graphics g, float alpha, Consumer<Graphics> superPaint) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.SrcOver.derive(alpha));
		if (alpha < 1.0F) {
			g2.setColor(c.getBackground());
			g2.fillRect(0, 0, c.getWidth(), c.getHeight());
		}
		superPaint.accept(g2);
		g2.dispose();
	}

	public static void restoreOpacity(Graphics2D g, Composite original, boolean apply) {
		if (apply) {
			g.setComposite(original);
		}
	}

	public static Composite applyAlpha(Graphics2D g, float alpha) {
		return setOpacity(g, alpha, true);
	}

	public static void restoreComposite(Graphics2D g, Composite original) {
		g.setComposite(original);
	}
}
