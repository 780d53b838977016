/*
 * Runs the owner's action and then refreshes it, but only when a left-button release lands inside
 * the owner's bounds. Releasing after dragging off the control therefore does nothing.
 */
package com2;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ReleaseInsideActionHandler extends MouseAdapter {

final LayoutControl owner;

ReleaseInsideActionHandler(LayoutControl owner) {
	super();
	this.owner = owner;
}

@Override
public void mouseReleased(MouseEvent evt) {
	if(isLeftClickInside(evt)) {
		owner.performAction();
		owner.refresh();
	}
}

/**
 * Returns false for other buttons without reading the bounds at all.
 */
private boolean isLeftClickInside(MouseEvent evt) {
	boolean leftClick = SwingUtilities.isLeftMouseButton(evt);
	if(leftClick) {
		Rectangle bounds = ComponentHelper.boundsOf(owner);
		Point point = evt.getPoint();
		return bounds.contains(point);
	}
	return false;
}

}
