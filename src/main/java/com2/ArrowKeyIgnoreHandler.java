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
	boolean enterKey = keyCode == 10;
	if(!enterKey) {
		boolean upArrow = keyCode == 38;
		if(!upArrow) {
			boolean downArrow = keyCode == 40;
			if(downArrow) {
			}
		}
	}
}

}
