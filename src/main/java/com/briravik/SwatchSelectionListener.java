/*
 * Mirror of ChooserSelectionListener: copies the picker's color into the chooser's selection
 * model. It is guarded by the same updating flag, so the resulting model change is not sent back
 * to the picker.
 */
package com.briravik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SwatchSelectionListener implements ChangeListener {
	final CustomColorChooserUI chooser;

	SwatchSelectionListener(CustomColorChooserUI ccx_) {
		chooser = ccx_;
	}
	
	@Override
	public void stateChanged(ChangeEvent e_) {
		if (!CustomColorChooserUI.isUpdating(chooser)) {
			CustomColorChooserUI.setUpdating(chooser,true);
			CustomColorChooserUI.getSelectionModel(chooser).setSelectedColor(CustomColorChooserUI.getPicker(chooser).getColor());
			CustomColorChooserUI.setUpdating(chooser,false);
		}
	}
}
