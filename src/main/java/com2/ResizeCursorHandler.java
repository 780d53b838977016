/*
 * Lets the user resize a ResizablePanel by dragging one of eight 12-pixel handles on its corners
 * and edge middles. Moving the pointer finds the handle under it, stores an edge code and sets the
 * matching cursor. The codes run clockwise from 1 at the top middle to 8 at the top-left, and -1
 * means no handle. A left press on a handle starts resizing. Each drag turns the screen movement
 * since the previous event into width and height values. A left release stops the resize.
 */
package com2;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ResizeCursorHandler extends MouseAdapter {

final ResizablePanel panel;

ResizeCursorHandler(ResizablePanel panel) {
	super();
	this.panel = panel;
}

// Picks the resize edge under the pointer from the 12x12 handles at corners and edge middles.
private void updateResizeCursor(MouseEvent evt) {
	String marker = LayoutControl.layoutMarker();
	// Handles are tested in this order: top-left, top, top-right, left, right, bottom-left,
	// bottom, bottom-right.
	if(new Rectangle(0, 0, 12, 12).contains(evt.getPoint())) {
		ResizablePanel.setEdge(panel, 8);
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
		if(marker == null) return;
	}
	// The top-middle handle is centred: on a 200-pixel-wide panel it covers x 94 to 105.
	if(new Rectangle(panel.getWidth() / 2 - 6, 0, 12, 12).contains(evt.getPoint())) {
		ResizablePanel.setEdge(panel, 1);
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
		if(marker == null) return;
	}
	if(new Rectangle(panel.getWidth() - 12, 0, 12, 12).contains(evt.getPoint())) {
		ResizablePanel.setEdge(panel, 2);
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
		if(marker == null) return;
	}
	if(new Rectangle(0, panel.getHeight() / 2 - 6, 12, 12).contains(evt.getPoint())) {
		ResizablePanel.setEdge(panel, 7);
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
		if(marker == null) return;
	}
	if(new Rectangle(panel.getWidth() - 12, panel.getHeight() / 2 - 6, 12, 12).contains(evt.getPoint())) {
		ResizablePanel.setEdge(panel, 3);
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
		if(marker == null) return;
	}
	if(new Rectangle(0, panel.getHeight() - 12, 12, 12).contains(evt.getPoint())) {
		ResizablePanel.setEdge(panel, 6);
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR));
		if(marker == null) return;
	}
	if(new Rectangle(panel.getWidth() / 2 - 6, panel.getHeight() - 12, 12, 12).contains(evt.getPoint())) {
		ResizablePanel.setEdge(panel, 5);
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
		if(marker == null) return;
	}
	if(new Rectangle(panel.getWidth() - 12, panel.getHeight() - 12, 12, 12).contains(evt.getPoint())) {
		ResizablePanel.setEdge(panel, 4);
		panel.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
		if(marker == null) return;
	}
	// -1 means no handle is under the pointer; mousePressed checks this value before it starts a
	// resize.
	ResizablePanel.setEdge(panel, -1);
	panel.setCursor(Cursor.getDefaultCursor());
}

@Override
public void mouseMoved(MouseEvent ev) {
	updateResizeCursor(ev);
}

@Override
public void mousePressed(MouseEvent ev) {
	updateResizeCursor(ev);
	boolean leftClick = SwingUtilities.isLeftMouseButton(ev);
	if(leftClick && ResizablePanel.getEdge(panel) != -1) ResizablePanel.setResizing(panel, true);
	// The start coordinates are recorded on every press, with or without a handle, so the first
	// drag step measures from this point.
	ResizablePanel.setStartX(panel, ev.getXOnScreen());
	ResizablePanel.setStartY(panel, ev.getYOnScreen());
}

@Override
public void mouseDragged(MouseEvent ev) {
	if(ResizablePanel.isResizing(panel) && ResizablePanel.getStartX(panel) != -1 && ResizablePanel.getStartY(panel) != -1) {
		// left edges grow when dragged left, right edges when dragged right; top and bottom middles keep the width
		ResizablePanel.setWidthDelta(panel, (ResizablePanel.getStartX(panel) - ev.getXOnScreen()) * 2
				* (ResizablePanel.getEdge(panel) != 1 && ResizablePanel.getEdge(panel) != 5
						? ResizablePanel.getEdge(panel) != 8 && ResizablePanel.getEdge(panel) != 7 && ResizablePanel.getEdge(panel) != 6 ? -1 : 1
						: 0));
		// Example: top-left edge (8), start X 500, pointer now 490: (500 - 490) * 2 * 1 = 20, so
		// the width becomes 20. Right edge (3), pointer from 500 to 510: (500 - 510) * 2 * -1 =
		// 20. Top or bottom middle gives factor 0, so width 0. Any negative result is clamped to
		// 0.
		ResizablePanel.setWidth(panel, Math.max(ResizablePanel.getWidthDelta(panel), 0));
		// top edges grow when dragged up, bottom edges when dragged down; left and right middles keep the height
		ResizablePanel.setHeightDelta(panel, (ResizablePanel.getStartY(panel) - ev.getYOnScreen()) * 2
				* (ResizablePanel.getEdge(panel) != 7 && ResizablePanel.getEdge(panel) != 3
						? ResizablePanel.getEdge(panel) != 8 && ResizablePanel.getEdge(panel) != 1 && ResizablePanel.getEdge(panel) != 2 ? -1 : 1
						: 0));
		// Example: bottom edge (5), Y from 300 to 305: (300 - 305) * 2 * -1 = 10. Moving back up
		// by 5 gives -10, which is clamped to 0.
		ResizablePanel.setHeight(panel, Math.max(ResizablePanel.getHeightDelta(panel), 0));
		panel.revalidate();
	}
	// The start point moves forward after every drag event, even when not resizing, so each delta
	// covers only the movement since the previous event.
	int screenX = ev.getXOnScreen();
	ResizablePanel.setStartX(panel, screenX);
	int screenY = ev.getYOnScreen();
	ResizablePanel.setStartY(panel, screenY);
}

@Override
public void mouseReleased(MouseEvent ev) {
	boolean leftClick = SwingUtilities.isLeftMouseButton(ev);
	// Only a left release ends the resize, matching the left press that started it; the cursor is
	// then updated for the pointer's final position.
	if(leftClick) ResizablePanel.setResizing(panel, false);
	updateResizeCursor(ev);
}

}
