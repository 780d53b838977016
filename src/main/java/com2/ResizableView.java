package com2;

/**
 * A component that lays itself out again when it is resized.
 */
public interface ResizableView {

    void handleResize();
}
