/*
 * A JTree that takes part in drag-and-drop autoscrolling. The drop support first asks
 * getAutoscrollInsets for the border band, then calls autoscroll with the cursor point, and the
 * tree scrolls one row toward the edge. paintComponent outlines that same band in red, so every
 * method leans on the shared margin.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;

import javax.swing.JTree;

public class AutoscrollTree extends JTree implements Autoscroll {

	final TreeOwner owner;

	/**
	 * Width in pixels of the sensitive band. It is used by the insets, by the up/down choice in
	 * autoscroll and by the painted outline.
	 */
	private int margin = 12;

	public AutoscrollTree(TreeOwner owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void autoscroll(Point cursorLocation) {
		int row = getRowForLocation(cursorLocation.x, cursorLocation.y);
		Rectangle r = getBounds();
		int destRow;
		// r.y is the tree's offset in its parent, negative once scrolled, so r.y + y is the
		// cursor's height in the visible area. For example, r.y = -200 and y = 205 gives 5 ≤ 12,
		// so the tree scrolls up.
		if (r.y + cursorLocation.y <= margin) {
			if (row < 1)
				destRow = 0;
			else
				destRow = row - 1;
		} else {
			// A row of -1 (no row under the cursor) also lands here and yields row 0; the last row
			// is clamped to itself.
			if (row < getRowCount() - 1)
				destRow = row + 1;
			else
				destRow = row;
		}
		// If you're doing horizontal scrolling, you also
		// interrogate cursorLocation.x here
		scrollRowToVisible(destRow);
	}

	@Override
	public Insets getAutoscrollInsets() {
		Rectangle outer = getBounds();
		Rectangle inner = getParent().getBounds();
		// Each inset is the distance from the tree's edge to the parent's visible edge, plus
		// margin.
		return new Insets(inner.y - outer.y + margin, inner.x - outer.x + margin, outer.height - inner.height
				- inner.y + outer.y + margin, outer.width - inner.width - inner.x + outer.x + margin);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Rectangle outer = getBounds();
		Rectangle inner = getParent().getBounds();
		g.setColor(Color.red);
		// Drawn in the tree's own coordinates, shifted by -outer.x/-outer.y so it stays fixed
		// within the parent.
		g.drawRect(-outer.x + margin, -outer.y + margin, inner.width - 2 * margin, inner.height - 2 * margin);
	}
	
}
