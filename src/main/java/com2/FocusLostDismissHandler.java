/*
 * Dismisses the popup when focus moves to a component outside it, so moving focus between the
 * popup's own children keeps it open.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostDismissHandler extends FocusAdapter {

final PopupPanel owner;

FocusLostDismissHandler(PopupPanel owner) {
	super();
	this.owner = owner;
}

@Override
public void focusLost(FocusEvent e) {
	if(!ComponentHelper.isAncestor(owner.popupComponent, e.getOppositeComponent())) owner.dismiss(true);
}

}
