/*
 * Gives a ClickableField button-like mouse behaviour. A left press on a field that is pressable
 * and enabled marks it pressed, requests focus and fires it at once. A left release while the
 * field is armed clears the pressed state and repaints.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class FocusOnPressHandler extends MouseAdapter {
final ClickableField component;

FocusOnPressHandler(ClickableField field) {
	super();
	component = field;
}

@Override
public void mousePressed(MouseEvent e) {
	boolean pressable = ClickableField.isPressable(component);
	if(pressable) {
		boolean enabled = component.isEnabled();
		if(enabled) {
			boolean leftButton = SwingUtilities.isLeftMouseButton(e);
			if(leftButton) {
				ClickableField.setPressed(component, true);
				component.requestFocusInWindow();
				// The field fires on the press itself, not on the release.
				component.fire();
			}
		}
	}
}

@Override
public void mouseReleased(MouseEvent e) {
	boolean armed = ClickableField.isArmed(component);
	if(armed) {
		boolean leftButton = SwingUtilities.isLeftMouseButton(e);
		if(leftButton) {
			ClickableField.setPressed(component, false);
			component.repaint();
		}
	}
}

}
