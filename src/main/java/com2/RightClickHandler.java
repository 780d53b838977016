/*
 * Calls the owner's onRightClick on a right-button press, but only while the owner is enabled;
 * other buttons and disabled owners are ignored.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class RightClickHandler extends MouseAdapter {

final SelectionComponent owner;

RightClickHandler(SelectionComponent owner) {
	super();
	this.owner = owner;
}

@Override
public void mousePressed(MouseEvent evt) {
	boolean enabled = owner.isEnabled();
	if(enabled) {
		boolean rightClick = SwingUtilities.isRightMouseButton(evt);
		if(rightClick) owner.onRightClick();
	}
}

}
