package com2;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

/**
 * The components' tooltips.
 */
public final class TooltipFactory {

    /** Hides the tooltip shown for the component, as if the mouse had left it. */
    public static void hide(JComponent component) {
        ToolTipManager.sharedInstance().mouseExited(
                new MouseEvent(component, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0, 0, 0, 0, false));
    }
}
