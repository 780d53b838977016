package com2;

import java.awt.Color;

/**
 * Shared highlight colours.
 */
public class Palette {

	public static Color highlight = new Color(255, 255, 255, 160);
	public static Color highlightEdge = new Color(255, 255, 255, 0);
}
