/*
 * Opens the selected file of a FileTreeView on a double-click, but only when the tree allows
 * opening and at least one entry is selected.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

class DoubleClickOpenHandler extends MouseAdapter {
final FileTreeView owner;

DoubleClickOpenHandler(FileTreeView owner) {
	super();
	this.owner = owner;
}

@Override
public void mouseClicked(MouseEvent e) {
	// Single clicks and triple clicks do nothing, because only a click count of exactly 2 passes.
	if(e.getClickCount() == 2 && FileTreeView.canOpen(owner) && FileTreeView.selectionOf(owner).getSelectionCount() > 0) {
		File selectedFile = FileTreeView.selectionOf(owner).getSelectedFile();
		owner.openFile(selectedFile);
	}
}

}
