package com.briravik;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * The modal dialog of {@link CustomColorChooser#showDialog}: a chooser whose OK and Cancel close it.
 * The result is 0 after OK.
 */
class ColorDialog extends JDialog implements DialogActionListener {
	final CustomColorChooser chooser = new CustomColorChooser();
	private int result = -1;

	ColorDialog(Component c_, String s_) {
		super(JOptionPane.getFrameForComponent(c_), s_, true);
		chooser.addDialogListener(this);
		chooser.addDialogListener(new DialogButtonListener(this));
		add(chooser);
		pack();
		setLocationRelativeTo(c_);
	}

	void setInitialColor(Color c_) {
		chooser.setSelectedColor(c_);
	}

	int getResult() {
		return result;
	}

	Color getSelectedColor() {
		return chooser.getSelectedColor();
	}

	@Override
	public void onOk(ActionEvent e_) {
		result = 0;
	}

	@Override
	public void onPreview(ActionEvent e_) {
	}

	@Override
	public void onCancel(ActionEvent e_) {
		result = 1;
	}
}
