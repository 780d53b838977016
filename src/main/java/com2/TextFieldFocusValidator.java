/*
 * On focus loss, checks whether a TextEditorField needs clearing. Without a suggestion, text that
 * is empty after trimming triggers it; with a suggestion, text equal to the editor's default text
 * does. Either way the result is a call to clearIfEmpty.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class TextFieldFocusValidator extends FocusAdapter {

final TextEditorField editor;

TextFieldFocusValidator(TextEditorField editor) {
	super();
	this.editor = editor;
}

// Clears the editor when it is left blank or still shows its default text.
@Override
public void focusLost(FocusEvent ev) {
	String suggestion = editor.suggestion;
	JTextField field = editor.textField;
	String fieldText = field.getText();
	boolean noSuggestion = suggestion == null;
	// trim removes surrounding whitespace, so a field holding only spaces counts as empty.
	boolean emptyField = fieldText.trim().equals("");
	boolean needsClear = false;
	if(noSuggestion && emptyField) needsClear = true;
	boolean hasSuggestion = suggestion != null;
	if(hasSuggestion) {
		String defaultText = editor.getDefaultText();
		if(defaultText.equals(fieldText)) needsClear = true;
	}
	if(needsClear) editor.clearIfEmpty();
}

}
