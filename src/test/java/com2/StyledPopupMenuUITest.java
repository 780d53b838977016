package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class StyledPopupMenuUITest {

    static PopupMenuType shownBy(Component invoker) {
        JPopupMenu popup = new JPopupMenu();
        StyledPopupMenuUI ui = new StyledPopupMenuUI();
        popup.setUI(ui);
        popup.setInvoker(invoker);
        for (PropertyChangeListener l : popup.getPropertyChangeListeners("visible")) {
            l.propertyChange(new PropertyChangeEvent(popup, "visible", Boolean.FALSE, Boolean.TRUE));
        }
        return ui.painter.popupType;
    }

    @Test
    void painterTypeFollowsWhatThePopupDropsFrom() {
        JMenu menu = new JMenu("menu");
        new JMenuBar().add(menu);
        JMenu subMenu = new JMenu("sub");
        menu.add(subMenu);
        assertEquals(PopupMenuType.menuBarMenu, shownBy(menu));
        assertEquals(PopupMenuType.menuBarSubMenu, shownBy(subMenu));
        assertEquals(PopupMenuType.comboBoxMenu, shownBy(new JComboBox<String>()));
        assertEquals(PopupMenuType.customPopupMenu, shownBy(new JMenuBar()));
        assertEquals(PopupMenuType.customPopupMenu, shownBy(null));
    }

    @Test
    void aChangeOfLookAndFeelHidesThePopup() throws Exception {
        JPopupMenu popup = new JPopupMenu();
        popup.setUI(new StyledPopupMenuUI());
        popup.add("item");
        SwingUtilities.invokeAndWait(() -> popup.setVisible(true));
        assertTrue(popup.isVisible());
        SwingUtilities.invokeAndWait(() -> {
            try {
                UIManager.setLookAndFeel(UIManager.getLookAndFeel().getClass().getName());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertFalse(popup.isVisible());
    }
}
