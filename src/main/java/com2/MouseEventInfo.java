package com2;

import java.awt.event.MouseEvent;

/**
 * The mouse event that goes with a cell reported to the terminal program.
 */
public class MouseEventInfo {

    final MouseEvent event;

    public MouseEventInfo(MouseEvent event) {
        this.event = event;
    }
}
