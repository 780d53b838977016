package com2;

import java.awt.event.FocusEvent;

/**
 * Handles the focus events that the delegate focus adapters pass on.
 */
public interface FocusHandlerContext {
    void handleFocus(FocusEvent e);
}
