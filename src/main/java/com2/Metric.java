package com2;

/**
 * A measured value: a raw amount (bytes) and a count.
 */
public class Metric {

    private final long rawValue;
    private final int intValue;

    public Metric(long rawValue, int intValue) {
        this.rawValue = rawValue;
        this.intValue = intValue;
    }

    public long getRawValue() {
        return rawValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
