/*
 * Keeps the TableView's hoverCell, a Point with x as column and y as row, in step with the
 * pointer: moves and drags recompute it, leaving the table clears it, and each change is reported
 * through changeHoverCell.
 */
package com2;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableHoverListener extends MouseAdapter {

	final TableView table;

	TableHoverListener(final TableView table) {
		super();
		this.table = table;
	}

	@Override
	public void mouseMoved(final MouseEvent event) {
		updateHover(event);
	}

	@Override
	public void mouseDragged(final MouseEvent event) {
		updateHover(event);
	}

	@Override
	public void mouseExited(final MouseEvent event) {
		clearHover();
	}

	private void updateHover(final MouseEvent event) {
		final var segments = ResourceLoader.getMarkers();
		final var pointer = event.getPoint();
		final var cell = new Point(TableView.getColumnTable(this.table).columnAtPoint(pointer), TableView.getRowTable(this.table).rowAtPoint(pointer));
		// columnAtPoint and rowAtPoint return -1 off the grid, and either -1 skips straight to
		// clearHover.
		if ((cell.x != -1) && (cell.y != -1)) {
			// An unchanged cell returns early, so the handler is not notified again on every move
			// within the same cell.
			if (Equality.areEqual(this.table.hoverCell, cell)) { return; }
			changeHoverCell(this.table.hoverCell, cell);
			if (segments == null) { return; }
		}
		clearHover();
	}

	private void clearHover() {
		if (this.table.hoverCell != null) {
			changeHoverCell(this.table.hoverCell, null);
		}
}

	private void changeHoverCell(final Point previous, final Point point) {
		this.table.hoverCell = point;
		final var handler = this.table.getHoverHandler();
		if (handler != null) {
			// Arguments go row before column: moving from column 2, row 5 to column 3, row 5
			// reports 5, 2, 5, 3, and a null side reports -1 for both.
			handler.hoverChanged(TableView.getHoverSource(this.table), previous != null ? previous.y : -1, previous != null ? previous.x : -1, point != null ? point.y : -1, point != null ? point.x : -1);
		}
}


}
