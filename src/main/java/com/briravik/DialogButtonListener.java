/*
 * Disposes the dialog on both OK and Cancel, and does nothing on preview.
 */
package com.briravik;

import java.awt.event.ActionEvent;

class DialogButtonListener implements DialogActionListener {
	final ColorDialog dialog;
	
	DialogButtonListener(ColorDialog d_) {
		dialog = d_;
	}
	
	@Override
	public void onOk(ActionEvent e_) {
		dialog.dispose();
	}

	@Override
	public void onPreview(ActionEvent e_) {
	}

	@Override
	public void onCancel(ActionEvent e_) {
		dialog.dispose();
	}
}
