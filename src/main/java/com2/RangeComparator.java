package com2;

import java.util.Comparator;

/**
 * Orders run styles by where they start.
 */
public class RangeComparator implements Comparator<RunStyle> {

    @Override
    public int compare(RunStyle a, RunStyle b) {
        return Integer.compare(a.getStart(), b.getStart());
    }
}
