/*
 * Forwards focus-gained events to the context's handleFocus, which also receives focus losses from
 * a sibling adapter and can tell the two apart by event id.
 */
package com2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DelegateFocusGainAdapter extends FocusAdapter {
    final FocusHandlerContext context;

    DelegateFocusGainAdapter(FocusHandlerContext context) {
        this.context = context;
    }

    @Override
    public void focusGained(FocusEvent e) {
        context.handleFocus(e);
    }
}
