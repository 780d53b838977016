/*
 * Forwards focus-lost events to the same handleFocus that receives focus gains, which can tell the
 * two apart by the event's id.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DelegateFocusLostAdapter extends FocusAdapter {
    final FocusHandlerContext context;

    DelegateFocusLostAdapter(FocusHandlerContext context) {
        this.context = context;
    }

    @Override
    public void focusLost(FocusEvent e) {
        context.handleFocus(e);
    }
}
