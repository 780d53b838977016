package com.briravik;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Told when the chooser's OK, Preview or Cancel button is pressed.
 */
public interface DialogActionListener extends EventListener {

	void onOk(ActionEvent e_);

	void onPreview(ActionEvent e_);

	void onCancel(ActionEvent e_);
}
