package com2;

import java.awt.Component;

import javax.swing.JTable;

/**
 * A tooltip handler: the header of a table shows the table's Swing tooltip text.
 */
class ToolTipHandlerSix implements TooltipSetter {

    @Override
    public void applyTooltip(Component component, TooltipConfig config) {
        if (component instanceof JTable && ((JTable) component).getTableHeader() != null) {
            ((JTable) component).getTableHeader().setToolTipText(TooltipConfig.swingText(config));
        }
    }
}
