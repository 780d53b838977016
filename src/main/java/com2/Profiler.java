package com2;

/**
 * Measures the time between two ticks, e.g. between two painted frames.
 */
public final class Profiler {

    private static long lastTick;
    private static long elapsed;

    public static void tick() {
        long now = System.nanoTime();
        if (lastTick != 0) {
            elapsed = now - lastTick;
        }
        lastTick = now;
    }

    /** Nanoseconds between the last two ticks. */
    public static long getElapsedNanos() {
        return elapsed;
    }
}
