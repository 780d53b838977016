/*
 * Each time the watched field loses focus, PathAutoCompleteListener.hideCompletions is called for
 * the owner.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostRefreshHandler extends FocusAdapter {

final PathAutoCompleteListener owner;

FocusLostRefreshHandler(PathAutoCompleteListener owner) {
	super();
	this.owner = owner;
}

@Override
public void focusLost(FocusEvent ev) {
	PathAutoCompleteListener.hideCompletions(owner);
}

}
