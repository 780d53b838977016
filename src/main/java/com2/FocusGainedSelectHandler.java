/*
 * Each time the watched component gains focus, FocusSelector.select is run for the owner.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainedSelectHandler extends FocusAdapter {

final FocusSelector owner;
final FocusSource source;

FocusGainedSelectHandler(FocusSelector owner, FocusSource source) {
	super();
	this.owner = owner;
	this.source = source;
}

@Override
public void focusGained(FocusEvent ev) {
	FocusSelector.select(owner);
}

}
