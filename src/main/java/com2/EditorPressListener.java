/*
 * Routes mouse presses on a Dialog2 editor to its press callbacks, and does nothing while its
 * mouseEnabled field is false.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditorPressListener extends MouseAdapter {

	final Dialog2 editor;

	EditorPressListener(final Dialog2 editor) {
		super();
		this.editor = editor;
	}

	@Override
	public void mousePressed(final MouseEvent evt) {
		final var c = Dialog2.isFlagSet();
		if (this.editor.mouseEnabled) {
			if (ComponentHelper.isPrimaryButton(evt)) {
				this.editor.onPrimaryPress();
				// When the flag read above is set, a primary press stops after onPrimaryPress;
				// otherwise onPress runs as well.
				if (c) { return; }
			}
			this.editor.onPress();
		}
	}

}
