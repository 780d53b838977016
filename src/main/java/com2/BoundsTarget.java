package com2;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import m.ChartSegment;

/**
 * A popup panel laid over its anchor's window (in the popup layer), placed relative to the anchor component and
 * kept there while the anchor moves or resizes.
 */
public class BoundsTarget extends JPanel {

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

	/** Places this panel at the bounds, given relative to the component. */
	public void applyBounds(Component component, Rectangle bounds) {
		setBounds(SwingUtilities.convertRectangle(component, bounds, getParent()));
	}
}
