package com2;

/**
 * Waits.
 */
public final class Delays {

    /** Sleeps for the given milliseconds; an interrupt ends the wait early and stays set on the thread. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
