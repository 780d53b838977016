/*
 * Acts only when the property's new value is the Boolean.TRUE instance: if the popup's window is a
 * popup window and its parent is a Window that NativeSupport reports as not focusable, that popup
 * window is made non-focusable too.
 */
package com2;

import java.awt.Container;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PopupFocusOwnerListener
        implements PropertyChangeListener {

    final StyledPopupMenuUI owner;

    PopupFocusOwnerListener(StyledPopupMenuUI ui) {
        owner = ui;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (event.getNewValue() != Boolean.TRUE) {
            return;
        }
        Window window =
                ComponentHelper.getWindow
                        (StyledPopupMenuUI.popupToAdjust(owner));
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
