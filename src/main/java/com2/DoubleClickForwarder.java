/*
 * Forwards clicks to the handler only for the primary button with a click count of exactly two, so
 * single and triple clicks are dropped.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickForwarder extends MouseAdapter {

	final MouseEventHandler handler;

	DoubleClickForwarder(final MouseEventHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void mouseClicked(final MouseEvent ev) {
		if (ComponentHelper.isPrimaryButton(ev)) {
			if (ev.getClickCount() == 2) {
				this.handler.handle(ev);
			}
		}
}

}
