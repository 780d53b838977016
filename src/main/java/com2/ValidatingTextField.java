package com2;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * A text field that shows a red border while its input is marked in error.
 */
public class ValidatingTextField extends JTextField {

    public void setError(boolean error) {
        setBorder(error ? BorderFactory.createLineBorder(Color.RED) : UIManager.getBorder("TextField.border"));
    }
}
