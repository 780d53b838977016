package com2;

import java.awt.Shape;
import java.util.Arrays;

import javax.swing.JComponent;

/**
 * Keeps a computed shape on its component (as a client property under a key) until the values it was made from change.
 */
public final class ShapeCache {

	public static Shape get(JComponent component, String key, ValueSupplier<Shape> supplier, Object... values) {
		Object[] entry = (Object[]) component.getClientProperty(key);
		if (entry != null && Arrays.equals((Object[]) entry[0], values)) {
			return (Shape) entry[1];
		}
		Shape shape = supplier.get();
		component.putClientProperty(key, new Object[]{values, shape});
		return shape;
	}
}
