package com2;

/**
 * The room around a list row's content where the list's UI does not set it.
 */
public final class LayoutMetrics {
    public static int cellPadding = 1;
}
