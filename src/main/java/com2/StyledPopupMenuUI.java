package com2;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

/**
 * A popup menu look whose border follows what the menu drops from. Shown, it takes the focus rule
 * of its parent window; a change of the look and feel hides it.
 */
public class StyledPopupMenuUI extends BasicPopupMenuUI {

    final Painter painter = new Painter();
    private final PropertyChangeListener visibilityListener = new PopupVisibilityListener(this);
    private final PropertyChangeListener focusOwnerListener = new PopupFocusOwnerListener(this);
    private final PropertyChangeListener hideListener = new PopupHideListener(this);
    private final PropertyChangeListener restoreListener = new PopupFocusListener(this);

    public static ComponentUI createUI(JComponent c) {
        return new StyledPopupMenuUI();
    }

    @Override
    public void installDefaults() {
        super.installDefaults();
        popupMenu.setBorder(painter);
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        popupMenu.addPropertyChangeListener("visible", visibilityListener);
        popupMenu.addPropertyChangeListener("visible", focusOwnerListener);
        popupMenu.addPropertyChangeListener("visible", restoreListener);
        UIManager.addPropertyChangeListener(hideListener);
    }

    @Override
    protected void uninstallListeners() {
        super.uninstallListeners();
        popupMenu.removePropertyChangeListener("visible", visibilityListener);
        popupMenu.removePropertyChangeListener("visible", focusOwnerListener);
        popupMenu.removePropertyChangeListener("visible", restoreListener);
        UIManager.removePropertyChangeListener(hideListener);
    }

    static JPopupMenu popupToAdjust(StyledPopupMenuUI ui) {
        return ui.popupMenu;
    }

    static JPopupMenu popupToHide(StyledPopupMenuUI ui) {
        return ui.popupMenu;
    }

    static JPopupMenu popupToRestore(StyledPopupMenuUI ui) {
        return ui.popupMenu;
    }

    static JPopupMenu popupForInvoker(StyledPopupMenuUI ui) {
        return ui.popupMenu;
    }

    /**
     * The popup's border: a menu dropped from the menu bar or from a combo box leaves its top edge
     * open towards what it drops from; a sub-menu or a free popup is closed all round.
     */
    static class Painter extends AbstractBorder {

        PopupMenuType popupType = PopupMenuType.customPopupMenu;

        void setPopupType(PopupMenuType popupType) {
            this.popupType = popupType;
        }

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            g.setColor(Palette2.borderColor);
            g.drawLine(x, y, x, y + height - 1);
            g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
            g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
            if (popupType != PopupMenuType.menuBarMenu && popupType != PopupMenuType.comboBoxMenu) {
                g.drawLine(x, y, x + width - 1, y);
            }
        }

        @Override
        public Insets getBorderInsets(Component c, Insets insets) {
            insets.set(1, 1, 1, 1);
            return insets;
        }
    }
}
