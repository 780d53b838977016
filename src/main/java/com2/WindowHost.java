package com2;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Shows a window beside a component of another window and keeps it there: the window moves with the other window
 * (a WindowFollower) and is placed again when the component moves inside it.
 */
public class WindowHost {

	final Window window;
	boolean active;

	public WindowHost(Window window) {
		this.window = window;
	}

	/** Shows the window at the bounds that the supplier gives relative to the component. */
	public void show(JComponent component, ValueSupplier<Rectangle> bounds) {
		WindowFollower follower = WindowFollower.attach(window, SwingUtilities.getWindowAncestor(component));
		component.addAncestorListener(new AncestorMoveListener(this, component, bounds, follower));
		active = true;
		placeComponent(component, bounds);
		window.setVisible(true);
	}

	void placeComponent(Component component, ValueSupplier<?> bounds) {
		Rectangle rect = (Rectangle) bounds.get();
		Point origin = rect.getLocation();
		SwingUtilities.convertPointToScreen(origin, component);
		window.setBounds(origin.x, origin.y, rect.width, rect.height);
	}
}
