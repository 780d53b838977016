package com2;

import java.awt.event.ActionListener;

/**
 * A named animation timer: its events carry the name as their command. Pausing stops it, resuming starts it.
 */
public class AlphaAnimator extends Timer {

    public AlphaAnimator(String name, int delay, ActionListener listener) {
        super(delay, listener);
        setActionCommand(name);
    }

    public AlphaAnimator(String name, int delay) {
        this(name, delay, null);
    }

    public void addListener(ActionListener listener) {
        addActionListener(listener);
    }

    public void setPaused(boolean paused) {
        if (paused) {
            stop();
        } else {
            start();
        }
    }
}
