/*
 * On each caret move in the hex field, parses its text as a color, applies it to the picker and
 * refreshes the other fields.
 */
package com.briravik;

import com2.ColorUtil;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeListener;

//----------------------------------HEX
class HexFieldListener implements CaretListener {
	final ColorPicker picker;
	final ChangeListener listener;
	
	HexFieldListener(ColorPicker p_, ChangeListener l_) {
		picker = p_;
		listener = l_;
	}

	@Override
	public void caretUpdate(CaretEvent a_) {
		if (!ColorPicker.isUpdating(picker)) {
			// The model listener is detached while the color is set, so the update does not
			// re-enter it. It is reattached afterward even when parsing fails.
			ColorPicker.getModel(picker).removeChangeListener(listener);
			try {
				ColorPicker.setColor(picker,ColorUtil.fromHex(ColorPicker.getHexField(picker).getText()));
				ColorPicker.updateFields(picker,ColorPicker.getCurrentColor(picker),ChangeSource.hexField);
			} catch(Throwable t_) {}
			ColorPicker.getModel(picker).addChangeListener(listener);
		}
	}
}
