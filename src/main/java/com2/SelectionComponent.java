package com2;

/**
 * Shared marker flag checked by the selection handlers.
 */
public class SelectionComponent {

    // Starts non-null: with null, HalfHeightClickHandler collapses both parts on an upper-half click.
    private static String[] selectionMarker = new String[0];

    public static String[] selectionMarker() {
        return selectionMarker;
    }

    public static void setSelectionMarker(String[] value) {
        selectionMarker = value;
    }
}
