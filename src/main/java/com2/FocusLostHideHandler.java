/*
 * Passes every focus loss on the watched component to the selection component's onFocusLost
 * method.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostHideHandler extends FocusAdapter {

final SelectionComponent target;

FocusLostHideHandler(SelectionComponent target) {
	super();
	this.target = target;
}

@Override
public void focusLost(FocusEvent event) {
	target.onFocusLost();
}

}
