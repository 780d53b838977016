package com.theme;

/**
 * The look of a popup.
 */
public enum PopupStyle {
    rounded
}
