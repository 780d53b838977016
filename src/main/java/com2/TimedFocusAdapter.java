/*
 * Updates the application's focus timing: gaining focus refreshes the tracking state, restarts the
 * timer and stamps the focus time; losing focus restarts the timer and clears the active
 * component.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TimedFocusAdapter extends FocusAdapter {

    final Application application;

    TimedFocusAdapter(Application application) {
        this.application = application;
    }

    @Override
    public void focusGained(FocusEvent e) {
        Application.setTracking(application, Application.getTracker(application).isTracking());
        Application.getTimer(application).restart();
        // focusTime holds the gain moment in epoch milliseconds, and focusConsumed starts false
        // for each new gain.
        application.focusTime = System.currentTimeMillis();
        application.focusConsumed = false;
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (Application.getTimer(application) != null) Application.getTimer(application).restart();
        Application.setActiveComponent(application, e.getComponent(), false);
    }
}
