/*
 * Repaints the clickable field each time it gains or loses focus, so its drawing is redone after
 * every change of focus.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusRepaintHandler extends FocusAdapter {

final ClickableField component;

FocusRepaintHandler(ClickableField component) {
	super();
	this.component = component;
}

@Override
public void focusGained(FocusEvent evt) {
	component.repaint();
}

@Override
public void focusLost(FocusEvent evt) {
	component.repaint();
}

}
