/*
 * Deferred shape factory that stores two coordinate pairs and a fill flag, and on each get()
 * builds the shape through TabRenderer.createArrowPath, not through any rectangle type.
 */
package com2;

import java.awt.Shape;

class RectangleShapeSupplier implements ValueSupplier<Shape> {
	
	final int startX, startY, endX, endY;
	final boolean filled;

	RectangleShapeSupplier(final int startX, final int startY, final int endX, final int endY, final boolean filled) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.filled = filled;
	}
	
	@Override
	public Shape get() {
		return TabRenderer.createArrowPath(this.startX,
			this.startY, this.endX,
											this.endY, this.filled);
	}
	
}
