/*
 * Attaches one adapter that overrides no handler as a component's mouse, motion and wheel
 * listener, so those events reach it and are ignored.
 */
package com2;

import java.awt.Component;
import java.awt.event.MouseAdapter;

public class MouseListenerRegistrar extends MouseAdapter {
	public static void attachTo(final Component component) {
		var adapter = new MouseListenerRegistrar();
		component.addMouseListener(adapter);
		component.addMouseMotionListener(adapter);
		component.addMouseWheelListener(adapter);
}
}
