/*
 * Hides the popup given by popupToHide for its StyledPopupMenuUI on every property change,
 * whatever the event carries.
 */
package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PopupHideListener
        implements PropertyChangeListener {

    final StyledPopupMenuUI owner;

    PopupHideListener(StyledPopupMenuUI ui) {
        owner = ui;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        StyledPopupMenuUI.popupToHide(owner).setVisible(false);
    }

}
