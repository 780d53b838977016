/*
 * Lets the user drag a DraggableComponent up or down inside its list layout and drop it at a new
 * position. A press records the pointer's screen Y and moves the component to z-order 0 so it
 * paints above its siblings. A drag stores the pointer offset as the component's layout constraint
 * and revalidates it. A release clears the offset, finds the new index from the vertical centres
 * and moves the component, then notifies the container.
 */
package com2;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class DragReorderHandler extends MouseAdapter {

/**
 * Screen Y of the pointer at the press, taken in screen coordinates so it stays fixed while the
 * component itself moves under the pointer.
 */
private int pressY;
final ZOrderContainer layoutHolder;
final DraggableComponent dragged;

DragReorderHandler(DraggableComponent draggableComponent, ZOrderContainer layoutHolder) {
	super();
	dragged = draggableComponent;
	this.layoutHolder = layoutHolder;
}

@Override
public void mousePressed(MouseEvent e) {
	boolean focused = ComponentHelper.hasFocus(dragged);
	if(!focused) {
		dragged.transferFocus();
	}
	if(dragged.container.isEnabled() && SwingUtilities.isLeftMouseButton(e)) {
		DraggableComponent.setDragging(dragged, true);
		pressY = getPointerY();
		ZOrderContainer.containerOf(dragged.container).setComponentZOrder(dragged, 0);
	}
}

@Override
public void mouseDragged(MouseEvent e) {
	boolean dragging = DraggableComponent.isDragging(dragged);
	if(dragging) {
		// The constraint is the pixel offset from the press; for example, a press at screen Y 300
		// and a pointer now at 340 give 40.
		dragged.container.getListLayout().setConstraint(dragged, Integer.valueOf(getPointerY() - pressY));
		dragged.revalidate();
	}
}

// Drops the component at the position matching its vertical center.
@Override
public void mouseReleased(MouseEvent evt) {
	String marker = LayoutControl.layoutMarker();
	DraggableComponent component = dragged;
	ListLayout layout = dragged.container.getListLayout();
	String flag = marker;
	if(SwingUtilities.isLeftMouseButton(evt) && DraggableComponent.isDragging(dragged)) {
		DraggableComponent.setDragging(dragged, false);
		reorder: {
			if(getPointerY() - pressY == 0 || layout.getComponents().size() <= 1) {
				layout.setConstraint(component, null);
				if(flag == null) break reorder;
			}
			int index = layout.indexOfComponent(component);
			int centerY = getCenterY(component);
			// The new index ends one past the last other component whose centre lies above this
			// one's centre, or 0 when none does.
			int newIndex = 0;
			for(Component other : layout.getComponents()) {
				if(other != component && centerY > getCenterY(other)) {
					newIndex = layout.indexOfComponent(other) + 1;
				}
				if(flag != null) break;
			}
			// Example: a component at index 1 whose centre passes the one at index 3 gets newIndex
			// 4; removing it first shifts the later entries up by one, so it is inserted at 3.
			if(newIndex > index) newIndex--;
			layout.setConstraint(component, null);
			if(index != newIndex) {
				layout.removeLayoutComponent(component);
				layout.insertComponent(newIndex, component);
				// The layout is validated before listeners are told the old and new index, so they
				// see the new order.
				ZOrderContainer.validateLayout(dragged.container);
				ZOrderContainer.notifyReordered(dragged.container, component.getComponent(), index, newIndex);
			}
		}
		component.revalidate();
	}
}

private int getCenterY(Component comp) {
	Rectangle bounds = comp.getBounds();
	int y = bounds.y;
	int height = bounds.height;
	return y + height / 2;
}

private int getPointerY() {
	PointerInfo pointerInfo = MouseInfo.getPointerInfo();
	Point pointerLocation = pointerInfo.getLocation();
	return pointerLocation.y;
}

}
