/*
 * Passes drags to the handler when no source filter is set, or when MouseEventSource.fromEvent
 * returns the very same object as the filter, compared by identity.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FilteredDragListener extends MouseAdapter {

	final MouseEventSource source;
	final MouseEventHandler handler;

	FilteredDragListener(final MouseEventSource source, final MouseEventHandler handler) {
		super();
		this.source = source;
		this.handler = handler;
	}

	@Override
	public void mouseDragged(final MouseEvent event) {
		if ((this.source == null) || (this.source == MouseEventSource.fromEvent(event))) { this.handler.handle(event); }
}

}
