/*
 * Forwards every mouse-entered event to the handler without any filtering.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EnterForwarder extends MouseAdapter {

	final MouseEventHandler handler;

	EnterForwarder(final MouseEventHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void mouseEntered(final MouseEvent event) {
		this.handler.handle(event);
	}

}
