package com2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * When the property turns true, a popup window whose parent window is not focusable is made
 * non-focusable too, so it matches its parent.
 */
class PopupFocusOwnerListener
        implements PropertyChangeListener {

    final StyledPopupMenuUI owner;

    PopupFocusOwnerListener(StyledPopupMenuUI c) {
        owner = c;
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        // Identity test: only Boolean.TRUE proceeds.
        if (pce.getNewValue() != Boolean.TRUE) {
            return;
        }
        Window window =
                ComponentHelper.getWindow
                        ((Component) StyledPopupMenuUI.popupToAdjust(owner));
        if (ComponentHelper.isPopupWindow(window)) {
            Container container = window.getParent();
            if (container != null &&
                    container instanceof Window &&
                    !NativeSupport.isFocusableWindow((Window) container)) {
                NativeSupport.setFocusableWindow(window, false);
            }
        }
    }

}
