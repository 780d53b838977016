/*
 * Calls the controller's onPress on any mouse press, but ignores presses while the controller's
 * locked field is true.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ControllerPressListener extends MouseAdapter {

	final ControllerPanel controller;

	ControllerPressListener(final ControllerPanel controller) {
		super();
		this.controller = controller;
	}


	@Override
	public void mousePressed(final MouseEvent evt) {
		if (!this.controller.locked) {
			this.controller.onPress();
		}
	}

}
