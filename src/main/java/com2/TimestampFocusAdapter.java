/*
 * Restarts the application's timer on every focus change and, on focus gain, records the gain time
 * in milliseconds and resets focusConsumed.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TimestampFocusAdapter extends FocusAdapter {
    final Application application;

    TimestampFocusAdapter(Application application) {
        this.application = application;
    }

    @Override
    public void focusGained(FocusEvent e) {
        Application.getTimer(application).restart();
        application.focusTime = System.currentTimeMillis();
        application.focusConsumed = false;
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (Application.getTimer(application) != null) Application.getTimer(application).restart();
    }
}
