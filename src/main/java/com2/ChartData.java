package com2;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * A tooltip handler: the parts of a combo box (its arrow button, its editor) show the box's Swing tooltip text.
 */
class ChartData implements TooltipSetter {

    @Override
    public void applyTooltip(Component component, TooltipConfig config) {
        if (component instanceof JComboBox) {
            for (Component part : ((JComboBox<?>) component).getComponents()) {
                if (part instanceof JComponent) {
                    ((JComponent) part).setToolTipText(TooltipConfig.swingText(config));
                }
            }
        }
    }
}
