/*
 * Holds the shared, mutable default Style, which starts as roller.
 */
package com2;

public final class DefaultStyleHolder {
	public static Style defaultStyle = Style.roller;
}
