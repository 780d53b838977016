package com2;

import m.ChartSegment;

/**
 * Flag checked by the table header UI; null unless set.
 */
public final class ResourceLoader {

    private static ChartSegment[] markers;

    public static ChartSegment[] getMarkers() {
        return markers;
    }

    public static void setMarkers(ChartSegment[] value) {
        markers = value;
    }
}
