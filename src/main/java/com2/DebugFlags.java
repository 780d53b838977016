package com2;

import com.d.StyleValue;

import java.io.File;
import java.io.FileFilter;

/**
 * Debug switches: profiling draws the frame time over painted components.
 */
public final class DebugFlags {

    public static boolean profilingEnabled = false;

    public static StyleValue styleValue;

    /** Accepts folders. */
    public static final FileFilter DIRECTORIES = File::isDirectory;
}
