/*
 * Listens for key presses on an EditorController's component and checks each key code for Enter,
 * Up and Down; none of these branches consumes the event or calls anything.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ArrowKeyIgnoreHandler extends KeyAdapter {

final EditorController owner;

ArrowKeyIgnoreHandler(EditorController owner) {
	super();
	this.owner = owner;
}

@Override
public void keyPressed(KeyEvent evt) {
	int keyCode = evt.getKeyCode();
	boolean enterKey = keyCode == KeyEvent.VK_ENTER;
	if(!enterKey) {
		boolean upArrow = keyCode == KeyEvent.VK_UP;
		if(!upArrow) {
			boolean downArrow = keyCode == KeyEvent.VK_DOWN;
			if(downArrow) {
			}
		}
	}
}

}
