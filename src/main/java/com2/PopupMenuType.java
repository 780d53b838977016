package com2;

/**
 * What a popup menu drops from, which decides how its border is painted.
 */
public enum PopupMenuType {
    menuBarSubMenu, menuBarMenu, comboBoxMenu, customPopupMenu
}
