/*
 * On any mouse press in a file list that has a selection, opens the selected file in the chooser
 * panel and moves focus to the panel's action component. When click-to-open is set and that
 * component is a button, it also clicks the button through code.
 */
package com2;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractButton;

class FileListActivateHandler extends MouseAdapter {
final FileList list;
final FileChooserPanel owner;

FileListActivateHandler(FileChooserPanel owner, FileList list) {
	super();
	this.owner = owner;
	this.list = list;
}

@Override
public void mousePressed(MouseEvent e) {
	int selectedIndex = list.getSelectedIndex();
	// -1 means no row is selected, so a press in an empty list does nothing.
	if(selectedIndex != -1) {
		File selectedValue = (File)list.getSelectedValue();
		owner.openFile(selectedValue);
		Component actionComponent = owner.getActionComponent();
		actionComponent.requestFocus();
		// Both focus requests are made in turn; requestFocusInWindow keeps the focus change inside
		// the current window.
		actionComponent.requestFocusInWindow();
		boolean clickOpen = FileChooserPanel.isClickOnOpen(owner);
		if(clickOpen) {
			if(!(actionComponent instanceof AbstractButton)) return;
			((AbstractButton)actionComponent).doClick();
		}
	}
}

}
