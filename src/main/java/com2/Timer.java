package com2;

import java.awt.event.ActionListener;

/**
 * An animation timer; {@link #finish()} ends the animation. Also holds the shared tokens checked by
 * the tree helpers and the flags read by the fading listeners (null unless set).
 */
public class Timer extends javax.swing.Timer {

    private static String[] tokens;
    private static String[] flags;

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

    public static String[] getFlags() {
        return flags;
    }
}
