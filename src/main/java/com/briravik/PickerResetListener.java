/*
 * Puts the picker into mode 0 before resetting it, so the reset runs in that mode, and passes the
 * triggering event on.
 */
package com.briravik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//----------------------------------UPDATE/RESET
class PickerResetListener implements ActionListener {
	final ColorPicker picker;
	
	PickerResetListener(ColorPicker cp_) {
		picker = cp_;
	}
	
	@Override
	public void actionPerformed(ActionEvent a_) {
		ColorPicker.setMode(picker,0);
		ColorPicker.reset(picker,a_);
	}
}
