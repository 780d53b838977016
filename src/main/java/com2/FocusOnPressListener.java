/*
 * Requests keyboard focus within its window for whichever component receives a mouse press.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class FocusOnPressListener extends MouseAdapter {
	@Override
	public void mousePressed(final MouseEvent e) {
		e.getComponent().requestFocusInWindow();
}
}
