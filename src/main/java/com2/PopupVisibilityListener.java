/*
 * When the popup becomes visible, tells the owner's painter what kind of popup it is from the
 * invoker: a JMenu inside a JPopupMenu is a submenu, another JMenu a menu-bar menu, a JComboBox a
 * combo-box menu, and anything else or no invoker a custom popup.
 */
package com2;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

class PopupVisibilityListener
        implements PropertyChangeListener {

    final StyledPopupMenuUI owner;

    PopupVisibilityListener(StyledPopupMenuUI ui) {
        owner = ui;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // The early returns happen only while StateTables.activeTable() is non-null; when it is
        // null, each matching setPopupType runs in turn and the last call, customPopupMenu, is
        // what the painter keeps.
        int[] is = StateTables.activeTable();
        if (event.getNewValue() == Boolean.TRUE) {
            Component invoker = StyledPopupMenuUI.popupForInvoker(owner).getInvoker();
            if (invoker != null) {
                if (invoker instanceof JMenu) {
                    if (invoker.getParent() instanceof JPopupMenu) {
                        owner.painter.setPopupType(PopupMenuType.menuBarSubMenu);
                        if (is != null) {
                            return;
                        }
                    }
                    owner.painter.setPopupType(PopupMenuType.menuBarMenu);
                    if (is != null) {
                        return;
                    }
                }
                if (invoker instanceof JComboBox) {
                    owner.painter.setPopupType(PopupMenuType.comboBoxMenu);
                    if (is != null) {
                        return;
                    }
                }
                owner.painter.setPopupType(PopupMenuType.customPopupMenu);
                if (is != null) {
                    return;
                }
            }
            owner.painter.setPopupType(PopupMenuType.customPopupMenu);
        }
    }

}
