/*
 * Ends an inline edit in an EditDialog from the keyboard. Escape and Enter both first detach the
 * given focus listener from the field, so later focus events no longer reach it. Escape then
 * commits null as the text, and Enter commits the field's current text. Both pass the stored
 * index, component and callback to EditDialog.commitEdit.
 */
package com2;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

class TextFieldKeyCommitHandler extends KeyAdapter {

final JTextField textField;
final FocusAdapter focusListener;
final int index;
final Component component;
final EditCallback2 callback;
final EditDialog owner;

TextFieldKeyCommitHandler(EditDialog owner, JTextField textField, FocusAdapter focusListener, int index, Component component, EditCallback2 callback) {
	super();
	this.owner = owner;
	this.textField = textField;
	this.focusListener = focusListener;
	this.index = index;
	this.component = component;
	this.callback = callback;
}

// Escape commits no text, Enter commits the field's text.
@Override
public void keyPressed(KeyEvent e) {
	int[] marker = ArrayUtil.intArrayMarker();
	int keyCode = e.getKeyCode();
	boolean escape = keyCode == KeyEvent.VK_ESCAPE;
	if(escape) {
		textField.removeFocusListener(focusListener);
		EditDialog.commitEdit(index, component, null, callback);
		if(marker == null) return;
	}

	keyCode = e.getKeyCode();
	boolean enter = keyCode == KeyEvent.VK_ENTER;
	if(enter) {
		textField.removeFocusListener(focusListener);
		String text = textField.getText();
		EditDialog.commitEdit(index, component, text, callback);
		if(marker == null) return;
	}

	// Other keys go on to KeyAdapter's empty default.
	super.keyPressed(e);
}

}
