package com2;

import java.awt.Component;

import javax.swing.JSpinner;

/**
 * A tooltip handler: a spinner's text field shows the spinner's Swing tooltip text (the last swing entry).
 */
class ToolTipHandlerTwo implements TooltipSetter {

    @Override
    public void applyTooltip(Component component, TooltipConfig config) {
        if (component instanceof JSpinner && ((JSpinner) component).getEditor() instanceof JSpinner.DefaultEditor) {
            ((JSpinner.DefaultEditor) ((JSpinner) component).getEditor()).getTextField().setToolTipText(TooltipConfig.swingText(config));
        }
    }
}
