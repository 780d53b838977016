package com;

/**
 * The mouse listener method an event came in through, as {@link ImageSelectionMouseAdapter} hands it to its dispatch.
 */
enum MouseAction {
    mousePressed, mouseDragged, mouseReleased, mouseMoved, mouseEntered, mouseExited, mouseWheelMoved
}
