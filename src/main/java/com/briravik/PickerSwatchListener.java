/*
 * Copies the slider's value into the picker's model on each slider change event.
 */
package com.briravik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PickerSwatchListener implements ChangeListener {
	final ColorPicker picker;
	
	PickerSwatchListener(ColorPicker cp_) {
		picker = cp_;
	}
	
	@Override
	public void stateChanged(ChangeEvent e_) {
		ColorPicker.getModel(picker).setColor(ColorPicker.getSlider(picker).getValue());
	}
}
