/*
 * Each time the watched component is resized, the owning Application's layout is recomputed
 * through its static refreshLayout method.
 */
package com2;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DialogResizeHandler extends ComponentAdapter {

final Application owner;

DialogResizeHandler(Application owner) {
	super();
	this.owner = owner;
}

@Override
public void componentResized(ComponentEvent evt) {
	Application.refreshLayout(owner);
}

}
