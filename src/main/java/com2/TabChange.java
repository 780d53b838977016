package com2;

/**
 * What changed on a tab.
 */
public enum TabChange {
    TITLE
}
