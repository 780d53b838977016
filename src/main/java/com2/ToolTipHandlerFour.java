package com2;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * A tooltip handler: the scroll bars of a scroll pane show the pane's Swing tooltip text.
 */
class ToolTipHandlerFour implements TooltipSetter {

    @Override
    public void applyTooltip(Component component, TooltipConfig config) {
        if (component instanceof JScrollPane) {
            ((JScrollPane) component).getVerticalScrollBar().setToolTipText(TooltipConfig.swingText(config));
            ((JScrollPane) component).getHorizontalScrollBar().setToolTipText(TooltipConfig.swingText(config));
        }
    }
}
