/*
 * Passes each key-typed event to the dispatcher when there is no filter or the filter accepts it.
 * A null filter lets every typed key through.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyTypeForwarder extends KeyAdapter {

final KeyEventSource filter;
final KeyEventDispatcher2 handler;

KeyTypeForwarder(KeyEventSource filter, KeyEventDispatcher2 handler) {
	super();
	this.filter = filter;
	this.handler = handler;
}

@Override
public void keyTyped(KeyEvent evt) {
	boolean shouldDispatch = false;
	if(filter == null) shouldDispatch = true;
	if(!shouldDispatch) {
		shouldDispatch = filter.accept(evt);
	}
	if(shouldDispatch) {
		handler.dispatch(evt);
	}
}

}
