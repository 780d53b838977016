/*
 * On each caret move in any HSB field, reads all three fields, converts them to a color and
 * applies it to the picker, then refreshes the other fields with the change tagged as coming from
 * the HSB fields.
 */
package com.briravik;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeListener;

//----------------------------------VALUES
class HsbFieldListener implements CaretListener {
	final ColorPicker picker;
	final ChangeListener listener;
	
	HsbFieldListener(ColorPicker p_, ChangeListener l_) {
		picker = p_;
		listener = l_;
	}
	
	@Override
	public void caretUpdate(CaretEvent a_) {
		if (!ColorPicker.isUpdating(picker)) {
			// The model listener is detached so setting the color does not loop back through it.
			ColorPicker.getModel(picker).removeChangeListener(listener);
			try {
				// Hue is entered in degrees, and saturation and brightness in percent. For
				// example, 180, 50 and 100 become 0.5, 0.5 and 1.0.
				float h = Integer.parseInt(ColorPicker.getHueField(picker).getText())/360.0f;
				float s = Integer.parseInt(ColorPicker.getSaturationField(picker).getText())/100.0f;
				float b = Integer.parseInt(ColorPicker.getBrightnessField(picker).getText())/100.0f;
	
				ColorPicker.setColor(picker,new HsbColor(h,s,b).toColor());
				ColorPicker.updateFields(picker,ColorPicker.getCurrentColor(picker),ChangeSource.hsbField);
			} catch (Throwable t_) {
			}
			ColorPicker.getModel(picker).addChangeListener(listener);
		}
	}
}
