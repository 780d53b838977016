package com2;

/**
 * A list UI that sets the room around its rows' content.
 */
public interface ListUIMetrics {
    int getCellPadding();
}
