package com2;

import java.awt.event.ComponentEvent;

/**
 * A listener that handles java.awt.event.ComponentEvents
 */
public interface ComponentEventHandler {

    /**
     * Handles a java.awt.event.ComponentEvent
     * @param evt the event
     */
    void handleComponentEvent(final ComponentEvent evt);
}
