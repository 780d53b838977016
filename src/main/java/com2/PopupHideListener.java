package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Hides the popup on any change of the watched property, whatever the new value.
 */
class PopupHideListener
        implements PropertyChangeListener {

    final StyledPopupMenuUI owner;

    PopupHideListener(StyledPopupMenuUI c) {
        owner = c;
    }

    @Override
    public void propertyChange(PropertyChangeEvent pce) {
        StyledPopupMenuUI.popupToHide(owner).setVisible(false);
    }

}
