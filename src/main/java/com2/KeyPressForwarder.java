/*
 * Passes each key press to the dispatcher when there is no filter or the filter accepts the event.
 * A null filter lets every press through.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressForwarder extends KeyAdapter {
final KeyEventSource filter;
final KeyEventDispatcher2 handler;

KeyPressForwarder(KeyEventSource filter, KeyEventDispatcher2 handler) {
	super();
	this.filter = filter;
	this.handler = handler;
}

@Override
public void keyPressed(KeyEvent evt) {
	boolean passThrough = false;
	if(filter == null) passThrough = true;
	if(!passThrough) {
		passThrough = filter.accept(evt);
	}
	if(passThrough) {
		handler.dispatch(evt);
	}
}

}
