package com2;

import java.awt.Component;
import java.util.Collections;

import javax.swing.JComponent;
import javax.swing.JSlider;

/**
 * A tooltip handler: the labels of a slider show the slider's Swing tooltip text.
 */
class ToolTipHandlerSeven implements TooltipSetter {

    @Override
    public void applyTooltip(Component component, TooltipConfig config) {
        if (component instanceof JSlider && ((JSlider) component).getLabelTable() != null) {
            for (Object label : Collections.list(((JSlider) component).getLabelTable().elements())) {
                ((JComponent) label).setToolTipText(TooltipConfig.swingText(config));
            }
        }
    }
}
