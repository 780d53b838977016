package com2;

import java.awt.event.MouseWheelEvent;

/**
 * A turn of the mouse wheel reported to the terminal program: the wheel's buttons are 4 (up) and 5 (down).
 */
public class MouseWheelEventInfo extends MouseEventInfo {

    public MouseWheelEventInfo(MouseWheelEvent event) {
        super(event);
    }

    @Override
    public int getButtonCode() {
        return ((MouseWheelEvent) event).getWheelRotation() < 0 ? 4 : 5;
    }
}
