package com2;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Hides the completion popup when the window under it moves or is resized.
 */
class WindowMoveListener extends ComponentAdapter {

    final PathAutoCompleteListener listener;

    WindowMoveListener(PathAutoCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        PathAutoCompleteListener.hideCompletions(listener);
    }

    @Override
    public void componentResized(ComponentEvent e) {
        PathAutoCompleteListener.hideCompletions(listener);
    }
}
