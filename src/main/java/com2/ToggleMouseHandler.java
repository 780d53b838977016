/*
 * Flips a ToggleButton's selected state on each primary-button press while the button is enabled.
 * Focus is requested first so the button holds keyboard focus after the click.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToggleMouseHandler extends MouseAdapter {
final ToggleButton owner;

ToggleMouseHandler(ToggleButton owner) {
	super();
	this.owner = owner;
}

@Override
public void mousePressed(MouseEvent evt) {
	boolean primaryButton = ComponentHelper.isPrimaryButton(evt);
	if(primaryButton) {
		boolean enabled = owner.isEnabled();
		if(enabled) {
			owner.requestFocusInWindow();
			boolean selected = owner.isSelected();
			owner.setSelected(!selected);
		}
	}
}

}
