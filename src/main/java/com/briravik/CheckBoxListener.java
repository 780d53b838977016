/*
 * Shows or hides the picker's preview to match the checkbox each time the checkbox fires an
 * action, reading its selected state at that moment.
 */
package com.briravik;

import com2.LayoutControl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckBoxListener implements ActionListener {
	final ColorPicker picker;
	final LayoutControl checkBox;
	
	CheckBoxListener(ColorPicker cp_, LayoutControl cb_) {
		picker = cp_;
		checkBox = cb_;
	}
	
	@Override
	public void actionPerformed(ActionEvent a_) {
		picker.setPreviewVisible(checkBox.isSelected());
	}
}
