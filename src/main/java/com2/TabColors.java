package com2;

import java.awt.Color;

/**
 * Colours of the breadcrumb tabs that {@link TabRenderer} paints.
 */
public final class TabColors {

	public static Color glow = new Color(100, 150, 230, 120);
	public static Color selectedFill = new Color(205, 215, 230);
	public static Color fillTop = new Color(250, 250, 250);
	public static Color fillBottom = new Color(225, 225, 225);
	public static Color border = new Color(140, 140, 140);
	public static Color disabledBorder = new Color(190, 190, 190);
}
