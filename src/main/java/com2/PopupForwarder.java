/*
 * Forwards a mouse press to the handler only when ComponentHelper.isPopupTrigger accepts it;
 * releases and clicks are never inspected.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupForwarder extends MouseAdapter {

	final MouseEventHandler handler;

	PopupForwarder(final MouseEventHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void mousePressed(final MouseEvent ev) {
		if (ComponentHelper.isPopupTrigger(ev)) {
			this.handler.handle(ev);
		}
}

}
