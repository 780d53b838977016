/*
 * Copies the chooser's selection-model color into its picker whenever the model changes. The
 * chooser's updating flag is raised around the copy so SwatchSelectionListener, which checks the
 * same flag, does not copy the color back.
 */
package com.briravik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChooserSelectionListener implements ChangeListener {
	final CustomColorChooserUI chooser;
	
	ChooserSelectionListener(CustomColorChooserUI ccx_) {
		chooser = ccx_;
	}
	
	@Override
	public void stateChanged(ChangeEvent e_) {
		// Pass the selection model's color on to the picker
		if (!CustomColorChooserUI.isUpdating(chooser)) {
			CustomColorChooserUI.setUpdating(chooser,true);
			CustomColorChooserUI.getPicker(chooser).setSelectedColor(CustomColorChooserUI.getSelectionModel(chooser).getSelectedColor());
			CustomColorChooserUI.setUpdating(chooser,false);
		}
	}
}
