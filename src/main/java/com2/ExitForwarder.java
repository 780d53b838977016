package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ExitForwarder extends MouseAdapter {

	final EventHandler handler;

	ExitForwarder(final EventHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void mouseExited(final MouseEvent event) {
		this.handler.handle(event);
	}

}
