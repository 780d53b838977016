package com2;

import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;

/**
 * Border factory methods.
 */
public class Borders {

	/**
	 * Returns an empty border with no insets.
	 * @return a border
	 */
	public static Border emptyBorder() {
		// A UIResource border, so a look-and-feel change treats it like other installed defaults.
		return new BorderUIResource.EmptyBorderUIResource(0, 0, 0, 0);
	}

	/**
	 * Returns an empty border with no insets.
	 * @return a border
	 */
	public static Border zeroInsetBorder() {
		// Identical to emptyBorder. Each call returns a new instance.
		return new BorderUIResource.EmptyBorderUIResource(0, 0, 0, 0);
	}
}
