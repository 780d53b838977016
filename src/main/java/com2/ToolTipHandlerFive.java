package com2;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * A tooltip handler: each tab of a tabbed pane shows the pane's Swing tooltip text.
 */
class ToolTipHandlerFive implements TooltipSetter {

    @Override
    public void applyTooltip(Component component, TooltipConfig config) {
        if (component instanceof JTabbedPane) {
            for (int i = 0; i < ((JTabbedPane) component).getTabCount(); i++) {
                ((JTabbedPane) component).setToolTipTextAt(i, TooltipConfig.swingText(config));
            }
        }
    }
}
