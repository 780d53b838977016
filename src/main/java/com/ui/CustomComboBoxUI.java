package com.ui;

import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * A combo box UI that can draw the combo as a plain cell renderer: in renderer mode the arrow button is hidden.
 */
public class CustomComboBoxUI extends BasicComboBoxUI {

    private boolean rendererMode;

    public void setRendererMode(boolean rendererMode) {
        this.rendererMode = rendererMode;
        if (arrowButton != null) {
            arrowButton.setVisible(!rendererMode);
        }
    }

    @Override
    protected void installComponents() {
        super.installComponents();
        arrowButton.setVisible(!rendererMode);
    }
}
