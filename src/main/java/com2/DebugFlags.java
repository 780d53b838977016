package com2;

import com.d.StyleValue;

/**
 * Debug switches: profiling draws the frame time over painted components.
 */
public final class DebugFlags {

    public static boolean profilingEnabled = false;

    public static StyleValue styleValue;
}
