/*
 * Switches the picker to mode 1, reapplies its selected color, then notifies update listeners with
 * the triggering event, in that order.
 */
package com.briravik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PickerUpdateListener implements ActionListener {
	final ColorPicker picker;
	
	PickerUpdateListener(ColorPicker cp_) {
		picker = cp_;
	}
	
	@Override
	public void actionPerformed(ActionEvent a_) {
		ColorPicker.setMode(picker,1);
		picker.setSelectedColor(picker.getSelectedColor());
		ColorPicker.notifyUpdate(picker,a_);
	}
}
