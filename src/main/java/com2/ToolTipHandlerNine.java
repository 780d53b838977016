package com2;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JToolBar;

/**
 * A tooltip handler: the buttons of a tool bar that carry no tooltip config of their own show the bar's Swing tooltip text.
 */
class ToolTipHandlerNine implements TooltipSetter {

    @Override
    public void applyTooltip(Component component, TooltipConfig config) {
        if (component instanceof JToolBar) {
            for (Component part : ((JToolBar) component).getComponents()) {
                if (part instanceof AbstractButton && ((AbstractButton) part).getClientProperty(TooltipConfig.class) == null) {
                    ((AbstractButton) part).setToolTipText(TooltipConfig.swingText(config));
                }
            }
        }
    }
}
