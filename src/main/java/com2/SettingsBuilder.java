/*
 * Mutable, chainable builder for Settings. It holds two file filters, a set of flags and the
 * sorted, cached and compact options. It starts either empty or as a copy of an existing Settings.
 * Each build call makes a new Settings from the current state, so one builder can produce several
 * Settings. Subclasses such as ProfileBuilder call build to read back the filters set here.
 */
package com2;

import java.util.EnumSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SettingsBuilder {

    private FileChooserDialog2 primaryFilter;

    private FileChooserDialog2 secondaryFilter;

    private EnumSet<Flag> flags;

    /**
     * Options default to false unless the copying constructor takes them from the source Settings;
     * compact is false by Java's field default.
     */
    boolean sorted = false;

    boolean cached = false;

    boolean compact;
    /**
     * Set only by the copying constructor and null after the no-argument one.
     */
    Settings source;

    public boolean getSorted() {
        return sorted;
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }

    public boolean getCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean getCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /**
     * Starts from existing Settings; the flag set is cloned so later setFlag calls leave the
     * source's set unchanged.
     */
    public SettingsBuilder(@NotNull Settings settings) {
        this.cached = settings.cached;
        this.sorted = settings.sorted;
        this.compact = settings.compact;
        this.source = settings;

        this.primaryFilter = settings.getPrimaryFilter();
        this.secondaryFilter = settings.getSecondaryFilter();
        this.flags = Settings.flagsOf(settings).clone();
    }

    public SettingsBuilder() {
        this.primaryFilter = null;
        this.secondaryFilter = null;
        // An empty set rather than null, so setFlag and build work on a fresh builder.
        this.flags = EnumSet.noneOf(Flag.class);
    }

    /**
     * Passing null clears the filter; ProfileBuilder's substitute mode then falls back to the base
     * settings' filter.
     */
    @NotNull
    public SettingsBuilder setPrimaryFilter(@Nullable FileChooserDialog2 primaryFilter) {
        this.primaryFilter = primaryFilter;
        return this;
    }

    @NotNull
    public SettingsBuilder setSecondaryFilter(@Nullable FileChooserDialog2 secondaryFilter) {
        this.secondaryFilter = secondaryFilter;
        return this;
    }

    @NotNull
    public SettingsBuilder setFlag(@NotNull Flag flag, boolean enabled) {
        Flag.set(flag, flags, enabled);
        return this;
    }

    /**
     * cached, sorted and compact are copied onto the new Settings after it is constructed.
     */
    @NotNull
    public Settings build() {
        Settings settings = new Settings(primaryFilter, this.secondaryFilter, flags);
        settings.setCached(this.cached);
        settings.setSorted(this.sorted);
        settings.setCompact(compact);
        return settings;
    }
}
