package com2;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * Helpers for components that leave the screen.
 */
public final class ComponentUtil {

    /** Lets the shared tooltip manager forget the component, so that it holds it no longer. */
    public static void dispose(JComponent component) {
        ToolTipManager.sharedInstance().unregisterComponent(component);
    }
}
