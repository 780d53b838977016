/*
 * Reapplies the picker's selected color to itself, pushing it through the picker again, then
 * notifies refresh listeners with the same action event.
 */
package com.briravik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//----------------------------------UPDATE/RESET
class PickerRefreshListener implements ActionListener {
	final ColorPicker picker;
	
	PickerRefreshListener(ColorPicker cp_) {
		picker = cp_;
	}
	
	@Override
	public void actionPerformed(ActionEvent a_) {
		picker.setSelectedColor(picker.getSelectedColor());
		ColorPicker.notifyRefresh(picker,a_);
	}
}
