/*
 * Sets the tab's hovered flag when the pointer enters and clears it when the pointer leaves,
 * repainting the tab each time.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TabHoverHandler extends MouseAdapter {

final Platform tab;

TabHoverHandler(Platform tab) {
	super();
	this.tab = tab;
}

@Override
public void mouseEntered(MouseEvent evt) {
	Platform.setHovered(tab, true);
	tab.repaint();
}

@Override
public void mouseExited(MouseEvent evt) {
	Platform.setHovered(tab, false);
	tab.repaint();
}

}
