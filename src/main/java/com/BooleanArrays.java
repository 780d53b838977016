package com;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns per-index flags into ranges.
 */
final class BooleanArrays {

    private BooleanArrays() {
    }

    /** One range for each run of set flags, in order. */
    static List<SpanRange> toRanges(boolean[] flags) {
        List<SpanRange> ranges = new ArrayList<SpanRange>();
        SpanRange range = null;
        for (int i = 0; i < flags.length; i++) {
            if (!flags[i]) {
                range = null;
            } else if (range == null) {
                range = new SpanRange(i, false);
                ranges.add(range);
            } else {
                range.setEnd(i);
            }
        }
        return ranges;
    }
}
