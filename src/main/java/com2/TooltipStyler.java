/*
 * Sets a Swing component's tooltip text from the swing-kind entries of a config, after first
 * clearing any text already there; components that are not JComponents are left untouched.
 */
package com2;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.JComponent;

import m.ChartSegment;

public class TooltipStyler implements TooltipSetter {
    
    @Override
    public void applyTooltip(Component component, TooltipConfig config) {
        ChartSegment[] cs = HandlerRegistry.getSegments();
        boolean swingJComponent = component instanceof JComponent;
        if (swingJComponent) {
            JComponent jc = (JComponent) component;
            // Clear any existing Swing tooltip
            jc.setToolTipText(null);
            // With a null or empty config the cleared tooltip stays null, so applying such a
            // config removes the Swing tooltip.
            if (config != null && config.getEntries() != null && config.getEntries().size() > 0) {
                Iterator iterator = config.getEntries().iterator();
                // The loop only keeps going while the registry returns segments
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    TooltipEntry entry = (TooltipEntry) iterator.next();
                    // Entries of other kinds are ignored here; the swingJComponent test is always
                    // true inside this branch.
                    if (entry.getKind().equals(ToolTipKind.swing) && swingJComponent) {
                        jc.setToolTipText(entry.getText());
                    }
                } while (cs != null);
            }
        }
    }
}
