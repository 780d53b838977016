package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class HalfHeightClickHandler extends MouseAdapter {

final SplitPanel panel;

HalfHeightClickHandler(SplitPanel panel) {
	super();
	this.panel = panel;
}

// A click in the upper half acts on the first part, otherwise on the second.
@Override
public void mousePressed(MouseEvent e) {
	String[] marker = SelectionComponent.selectionMarker();
	boolean leftClick = SwingUtilities.isLeftMouseButton(e);
	if(leftClick) {
		int y = e.getY();
		int height = panel.getHeight();
		int midY = height / 2;
		if(y <= midY) {
			SplitPanel.collapseFirst(panel);
			if(marker != null) return;
		}
		SplitPanel.collapseSecond(panel);
	}
}

}
