/*
 * Forwards every mouse-exited event to the handler without any filtering.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ExitForwarder extends MouseAdapter {

	final MouseEventHandler handler;

	ExitForwarder(final MouseEventHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void mouseExited(final MouseEvent event) {
		this.handler.handle(event);
	}

}
