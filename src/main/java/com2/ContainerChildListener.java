/*
 * Keeps a ContainerPanel in step with a watched container: on every add or remove event it may
 * pass the event's component to the panel's track or untrack method, then it refreshes the panel.
 */
package com2;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

class ContainerChildListener extends ContainerAdapter {

final ContainerPanel target;
/**
 * When false, add and remove events only refresh the target and nothing is tracked or untracked.
 */
final boolean relayoutEnabled;

ContainerChildListener(ContainerPanel target, boolean relayoutEnabled) {
	super();
	this.target = target;
	this.relayoutEnabled = relayoutEnabled;
}

@Override
public void componentAdded(ContainerEvent evt) {
	if(relayoutEnabled) target.trackChild(evt.getComponent());
	target.refresh();
}

@Override
public void componentRemoved(ContainerEvent evt) {
	if(relayoutEnabled) target.untrackChild(evt.getComponent());
	target.refresh();
}

}
