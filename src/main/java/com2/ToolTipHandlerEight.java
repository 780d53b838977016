package com2;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A tooltip handler: the component a label names shows the label's Swing tooltip text.
 */
class ToolTipHandlerEight implements TooltipSetter {

    @Override
    public void applyTooltip(Component component, TooltipConfig config) {
        if (component instanceof JLabel && ((JLabel) component).getLabelFor() instanceof JComponent) {
            ((JComponent) ((JLabel) component).getLabelFor()).setToolTipText(TooltipConfig.swingText(config));
        }
    }
}
