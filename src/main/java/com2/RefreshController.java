package com2;

import javax.swing.JTextArea;

import unnamed.Log;

/**
 * Shows the program's log in a text area. Also holds the shared mode flag checked by the timed
 * watchers (zero unless set), and, for the terminal view (with no area), when its text last changed
 * and was last shown.
 */
public class RefreshController {

    private static int mode;
    private final JTextArea area;
    volatile boolean running;
    volatile long lastChangeTime;
    volatile long lastRefreshTime;

    RefreshController(JTextArea area) {
        this.area = area;
    }

    /**
     * Shows all the lines of the log again (its callers never ask to append), then scrolls to the
     * last line if asked.
     */
    void update(boolean append, boolean scrollToEnd) {
        StringBuilder text = new StringBuilder();
        for (String line : Log.lines()) {
            text.append(line).append('\n');
        }
        area.setText(text.toString());
        if (scrollToEnd) {
            area.setCaretPosition(area.getDocument().getLength());
        }
    }

    public static int getMode() {
        return mode;
    }

    public static void setMode(int value) {
        mode = value;
    }
}
