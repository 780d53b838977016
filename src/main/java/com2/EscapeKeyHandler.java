/*
 * Calls cancel on the escape target when Escape is pressed. Other keys, and Escape while debug
 * mode is on, go on to KeyAdapter's empty default.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EscapeKeyHandler extends KeyAdapter {
final CancelableComponent escapeTarget;
final EditorController owner;

EscapeKeyHandler(EditorController owner, CancelableComponent escapeTarget) {
	super();
	this.owner = owner;
	this.escapeTarget = escapeTarget;
}

@Override
public void keyPressed(KeyEvent e) {
	boolean debug = Application.isDebugEnabled();
	int keyCode = e.getKeyCode();
	boolean isEscape = keyCode == KeyEvent.VK_ESCAPE;
	if(isEscape) {
		escapeTarget.cancel();
		if(!debug) return;
	}
	super.keyPressed(e);
}

}
