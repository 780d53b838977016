package com2;

import m.ChartSegment;

/**
 * {@link #getSegments()} is a flag of the obfuscated code.
 */
public class TabButton {

    // Non-null: with null, RadialLayout places only the first child.
    private static ChartSegment[] segments = new ChartSegment[0];

    public static ChartSegment[] getSegments() {
        return segments;
    }
}
