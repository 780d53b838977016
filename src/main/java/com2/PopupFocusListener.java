/*
 * When the property's new value turns false, makes the popup's window focusable again and clears
 * its focus target, provided that window is a popup window.
 */
package com2;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PopupFocusListener
        implements PropertyChangeListener {

    final StyledPopupMenuUI owner;

    PopupFocusListener(StyledPopupMenuUI ui) {
        owner = ui;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // The comparison is by reference, so only the Boolean.FALSE instance passes; null and
        // every other value leave early.
        if (event.getNewValue() != Boolean.FALSE) {
            return;
        }
        Window window =
                ComponentHelper.getWindow
                        (StyledPopupMenuUI.popupToRestore(owner));
        if (ComponentHelper.isPopupWindow(window)) {
            NativeSupport.setFocusableWindow(window, true);
            NativeSupport.setFocusTarget(window, null);
        }
    }

}
