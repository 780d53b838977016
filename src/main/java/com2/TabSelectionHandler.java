package com2;

/**
 * Hears when the selected tab of an EditContext changes and when a tab is removed.
 */
public interface TabSelectionHandler {

    void onSelectionChanged();

    void onTabRemoved();
}
