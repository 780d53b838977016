package com2;

import java.util.EnumSet;

/**
 * The style text is written in: the colours of its characters and of their background (null for the terminal's
 * own) and its options; {@link #DEFAULT} is the terminal's plain style.
 */
public class Settings {

    public static final Settings DEFAULT = new Settings();

    private final FileChooserDialog2 primaryFilter;
    private final FileChooserDialog2 secondaryFilter;
    private final EnumSet<Flag> flags;
    boolean cached;
    boolean sorted;
    boolean compact;

    Settings() {
        this(null, null, EnumSet.noneOf(Flag.class));
    }

    public Settings(FileChooserDialog2 primaryFilter, FileChooserDialog2 secondaryFilter, EnumSet<Flag> flags) {
        this.primaryFilter = primaryFilter;
        this.secondaryFilter = secondaryFilter;
        this.flags = flags;
    }

    /** The colour of the characters. */
    public FileChooserDialog2 getPrimaryFilter() {
        return primaryFilter;
    }

    /** The colour of the background. */
    public FileChooserDialog2 getSecondaryFilter() {
        return secondaryFilter;
    }

    static EnumSet<Flag> flagsOf(Settings settings) {
        return settings.flags;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }
}
