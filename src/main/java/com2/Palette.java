package com2;

import java.awt.Color;

/**
 * Shared highlight colours, and the size of a terminal in character cells.
 */
public class Palette {

	public static Color highlight = new Color(255, 255, 255, 160);
	public static Color highlightEdge = new Color(255, 255, 255, 0);

	private final int columns;
	private final int rows;

	public Palette(int columns, int rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}
}
