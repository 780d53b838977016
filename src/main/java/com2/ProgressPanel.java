package com2;

import m.ChartSegment;

/**
 * Shared segments flag checked by the progress steps.
 */
public final class ProgressPanel {

    // Starts non-null: with null, ProgressStepListener stops its panel after the first 25 %.
    private static ChartSegment[] segments = new ChartSegment[0];

    public static ChartSegment[] getSegments() {
        return segments;
    }

    public static void setSegments(ChartSegment[] value) {
        segments = value;
    }
}
