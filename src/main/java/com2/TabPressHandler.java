/*
 * On any mouse press on a tab, first calls the tab's action listener, when one is set, with an
 * ActionEvent that carries a fixed command string. It then selects the tab in its container, using
 * the tab's z-order position as the tab index.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TabPressHandler extends MouseAdapter {

final Platform tab;
final LayoutContainer tabbedPane;

/**
 * Built once by the static initializer and shared by every handler instance.
 */
private static final String actionCommand;

static {
	char[] chars = "".toCharArray();
	int i = 0;
	// each character is XORed with 14 and a key cycling through seven values
	do {
		int key;
		switch(i % 7) {
			case 0:
				key = 100;
				break;
			case 1:
				key = 113;
				break;
			case 2:
				key = 69;
				break;
			case 3:
				key = 89;
				break;
			case 4:
				key = 1;
				break;
			case 5:
				key = 56;
				break;
			default:
				key = 46;
		}
		chars[i] = (char)(chars[i] ^ (14 ^ key));
		i++;
	} while(i < chars.length);
	actionCommand = new String(chars).intern();
}

TabPressHandler(LayoutContainer tabbedPane, Platform tab) {
	super();
	this.tabbedPane = tabbedPane;
	this.tab = tab;
}

@Override
public void mousePressed(MouseEvent evt) {
	ActionListener listener = tab.getActionListener();
	if(listener != null) {
		String action = actionCommand;
		ActionEvent ae = new ActionEvent(evt.getSource(), 0, action);
		listener.actionPerformed(ae);
	}
	// The z-order index is passed as the tab index, so the container's z-order must follow tab
	// order.
	int index = tabbedPane.getComponentZOrder(tab);
	tabbedPane.selectTabIndex(index);
}

}
