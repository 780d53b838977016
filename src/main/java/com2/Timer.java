package com2;

import java.awt.event.ActionListener;

/**
 * An animation timer; {@link #finish()} ends the animation. Also holds the shared tokens checked by
 * the tree helpers (null unless set).
 */
public class Timer extends javax.swing.Timer {

    private static String[] tokens;

    public Timer(int delay, ActionListener listener) {
        super(delay, listener);
    }

    public void finish() {
        stop();
    }

    public static String[] getTokens() {
        return tokens;
    }

    public static void setTokens(String[] value) {
        tokens = value;
    }
}
