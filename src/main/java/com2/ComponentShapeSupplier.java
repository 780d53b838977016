/*
 * Deferred shape factory that stores a component, tab position, two coordinate pairs, an arc size
 * and fill and closed flags, and on each get() passes them unchanged to
 * TabRenderer.createClipShape.
 */
package com2;

import java.awt.Shape;

import javax.swing.JComponent;

class ComponentShapeSupplier implements ValueSupplier<Shape> {
	
	final JComponent component;
	final TabPosition border;
	/**
	 * Coordinates are forwarded in the order startX, startY, endX, endY.
	 */
	final int startX, startY, endX, endY;
	final int arcSize;
	final boolean filled, closed;

	ComponentShapeSupplier(final JComponent component, final TabPosition border,
											final int startX, final int startY, final int endX, final int endY,
											final int arcSize, final boolean filled, final boolean closed) {
		this.component = component;
		this.border = border;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.arcSize = arcSize;
		this.filled = filled;
		this.closed = closed;
	}
	
	@Override
	public Shape get() {
		return TabRenderer.createClipShape(this.component, this.border,
											this.startX, this.startY, this.endX,
											this.endY, this.arcSize, this.filled, this.closed);
	}
	
}
