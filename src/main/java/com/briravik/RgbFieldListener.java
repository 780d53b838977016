/*
 * On each caret move in any RGB field, parses all three fields as integers, builds a color and
 * applies it to the picker, then refreshes the other fields with the change tagged as coming from
 * the RGB fields.
 */
package com.briravik;

import java.awt.Color;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeListener;

class RgbFieldListener implements CaretListener {
	final ColorPicker picker;
	final ChangeListener listener;
	
	RgbFieldListener(ColorPicker p_, ChangeListener l_) {
		picker = p_;
		listener = l_;
	}
	
	@Override
	public void caretUpdate(CaretEvent a_) {
		if (!ColorPicker.isUpdating(picker)) {
			// Detached during the update and reattached after it, even when parsing fails.
			ColorPicker.getModel(picker).removeChangeListener(listener);
			try {
				int r = Integer.parseInt(ColorPicker.getRedField(picker).getText());
				int g = Integer.parseInt(ColorPicker.getGreenField(picker).getText());
				int b = Integer.parseInt(ColorPicker.getBlueField(picker).getText());
	
				// Color(int,int,int) throws IllegalArgumentException for any component outside 0
				// to 255, such as 300, so that input is dropped by the catch just like unparsable
				// text.
				ColorPicker.setColor(picker,new Color(r,g,b));
				ColorPicker.updateFields(picker,ColorPicker.getCurrentColor(picker),ChangeSource.rgbField);
			} catch (Throwable t_) {
			}
			ColorPicker.getModel(picker).addChangeListener(listener);
		}
	}
}
