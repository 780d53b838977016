package com2;

import m.ChartSegment;

/**
 * Shared segments flag checked by the editor field's animations.
 */
public class TextEditorField {

    // Starts non-null: with null, the show and hide animations end after their first step.
    private static ChartSegment[] segments = new ChartSegment[0];

    public static ChartSegment[] getSegments() {
        return segments;
    }

    public static void setSegments(ChartSegment[] value) {
        segments = value;
    }
}
