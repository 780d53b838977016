/*
 * On select, pushes the wheel's current value into the picker rather than the color passed in;
 * previews are ignored.
 */
package com.briravik;

import com2.ColorChangeListener;

import java.awt.Color;

//----------------------------------SWATCH/SLIDER
class PickerColorListener implements ColorChangeListener {
	final ColorPicker picker;
	
	PickerColorListener(ColorPicker cp_) {
		picker = cp_;
	}
	
	@Override
	public void onPreview(Color c_) {
	}

	@Override
	public void onSelect(Color c_) {
		picker.setSelectedColor(ColorPicker.getWheel(picker).getValue());
	}
}
