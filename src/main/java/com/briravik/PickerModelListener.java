/*
 * On every model change, makes the model's color the picker's current color and refreshes the
 * fields, tagging the change as coming from the palette.
 */
package com.briravik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PickerModelListener implements ChangeListener {
	final ColorPicker picker;
	
	PickerModelListener(ColorPicker cp_) {
		picker = cp_;
	}
	
	@Override
	public void stateChanged(ChangeEvent e_) {
		ColorPicker.setColor(picker,ColorPicker.getModel(picker).getColor());
		ColorPicker.updateFields(picker,ColorPicker.getCurrentColor(picker),ChangeSource.palette);
	}
}
