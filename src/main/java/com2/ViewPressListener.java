/*
 * Routes presses on a Panel2 to its callbacks only while mouseEnabled is true, and a primary press
 * skips onPress when Dialog2's flag is set.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ViewPressListener extends MouseAdapter {

	final Panel2 panel;

	ViewPressListener(final Panel2 panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void mousePressed(final MouseEvent evt) {
		final var c = Dialog2.isFlagSet();
		if (this.panel.mouseEnabled) {
			if (ComponentHelper.isPrimaryButton(evt)) {
				this.panel.onPrimaryPress();
				if (c) { return; }
			}
			this.panel.onPress();
		}
	}

}
