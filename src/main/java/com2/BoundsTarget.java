package com2;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import m.ChartSegment;

/**
 * A popup panel laid over its anchor's window (in the popup layer), placed relative to the anchor component and
 * kept there while the anchor moves or resizes. When fading is on it fades in each time it is shown and out
 * before it hides; when focusing on show is on, it takes the focus (its focus component first) when shown.
 */
public class BoundsTarget extends JPanel {

	boolean focusOnShow;
	Component focusComponent;
	boolean fadeEnabled;
	float alpha = 1.0F;
	FadeMode mode = FadeMode.fadeIn;
	final Timer timer = new Timer(40L, new FadeAnimationListener(this));

	public BoundsTarget() {
		addAncestorListener(new AncestorFadeListener(this));
	}

	// Non-null: PopupLocationProvider only picks the side with more room when this flag is set.
	private static ChartSegment[] segments = new ChartSegment[0];

	public static ChartSegment[] segments() {
		return segments;
	}

	public static void setSegments(ChartSegment[] value) {
		segments = value;
	}

	/** Shows this panel beside the anchor, on the side of it with more room in its window. */
	public void showBeside(JComponent anchor) {
		show(anchor, new PopupLocationProvider(this, anchor));
	}

	/** Shows this panel at the given place relative to the anchor's top left corner. */
	public void showAt(JComponent anchor, int x, int y) {
		show(anchor, new FixedLocationProvider(this, x, y));
	}

	private void show(JComponent anchor, ValueSupplier<Rectangle> place) {
		SwingUtilities.getRootPane(anchor).getLayeredPane().add(this, JLayeredPane.POPUP_LAYER);
		applyBounds(anchor, place.get());
		validate();
		anchor.addComponentListener(new BoundsListener(this, anchor, place));
		anchor.addAncestorListener(new AncestorRectListener(this, anchor, place));
	}

	/** Shows this panel at the given bounds relative to the anchor's top left corner. */
	public void showAt(JComponent anchor, int x, int y, int width, int height) {
		SwingUtilities.getRootPane(anchor).getLayeredPane().add(this, JLayeredPane.POPUP_LAYER);
		applyBounds(anchor, x, y, width, height);
		validate();
		anchor.addAncestorListener(new AncestorBoundsListener(this, anchor, x, y, width, height));
	}

	public void applyBounds(Component component, int x, int y, int width, int height) {
		applyBounds(component, new Rectangle(x, y, width, height));
	}

	/** Fades this panel out (at once when fading is off); it hides when it has gone. */
	public void fadeOut() {
		if (fadeEnabled) {
			mode = FadeMode.fadeOut;
			timer.start();
		} else {
			finishFadeOut();
		}
	}

	void refreshPaint() {
		repaint();
	}

	void cancelFade() {
		timer.stop();
	}

	void finishFadeOut() {
		setVisible(false);
	}

	/** While it fades, the panel is see-through: it paints its background itself, at its opacity. */
	@Override
	public boolean isOpaque() {
		return alpha >= 1.0F && super.isOpaque();
	}

	@Override
	public void paint(Graphics g) {
		GraphicsState.paintFaded(this, g, alpha, super::paint);
	}

	/** Places this panel at the bounds, given relative to the component. */
	public void applyBounds(Component component, Rectangle bounds) {
		setBounds(SwingUtilities.convertRectangle(component, bounds, getParent()));
	}
}
