package com2;

import javax.swing.JPanel;

/**
 * A row of breadcrumb tabs painted by {@link TabRenderer}: each tab ends in an arrow that overlaps the next one.
 */
public class TabContainer extends JPanel {

	private final int overlap;
	private final int overhang;
	private final int slant;
	private final boolean square;

	public TabContainer(int overlap, int overhang, int slant, boolean square) {
		this.overlap = overlap;
		this.overhang = overhang;
		this.slant = slant;
		this.square = square;
	}

	/** Width of a tab's arrow, the part lying over the next tab. */
	public int getOverlap() {
		return overlap;
	}

	/** Room past the arrow's tip, where the arrow's glow is painted. */
	public int getOverhang() {
		return overhang;
	}

	/** Radius of the rounded outer corners; 0 for sharp corners. */
	public int getSlant() {
		return slant;
	}

	/** Whether a lone tab keeps its arrow instead of becoming a plain (rounded) rectangle. */
	public boolean isSquare() {
		return square;
	}
}
