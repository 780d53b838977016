package com2;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * How long the last edits waited for the host's echo: the latencies, in nanoseconds, of the last ten edits the
 * host confirmed.
 */
class InputRateTracker {

    private static final int SAMPLES = 10;

    private final Deque<Long> latencies = new ArrayDeque<>();

    /** Takes the latency of an edit the host has just confirmed. */
    void record(CursorBase action) {
        latencies.addLast(System.nanoTime() - action.time);
        if (latencies.size() > SAMPLES) {
            latencies.removeFirst();
        }
    }

    long worstInterval() {
        return latencies.stream().mapToLong(Long::longValue).max().orElse(0);
    }

    long averageInterval() {
        return (long) latencies.stream().mapToLong(Long::longValue).average().orElse(0);
    }

    static int sampleCount(InputRateTracker tracker) {
        return tracker.latencies.size();
    }
}
