/*
 * Builds a Profile from an existing Profile: the constructor copies its limits, base settings,
 * override settings and policy, and buildProfile decides where the two filters come from. By
 * default both filters come from the base settings. With substitute set, filters set on this
 * builder through the inherited SettingsBuilder setters win, and each filter falls back to the
 * base one on its own.
 */
package com2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProfileBuilder extends SettingsBuilder {
    @NotNull
    private Limits limits;
    @NotNull
    private Settings baseSettings;
    @Nullable
    private Settings overrideSettings;
    @NotNull
    private Policy policy;

    private ProfileBuilder(@NotNull Profile profile) {
        limits = Profile.limitsOf(profile);
        baseSettings = Profile.baseSettingsOf(profile);
        overrideSettings = Profile.overrideSettingsOf(profile);
        policy = Profile.policyOf(profile);
    }

    /**
     * Returning Profile here requires Profile to be an Settings subtype.
     */
    @Override
    @NotNull
    public Profile build() {
        // Without substitution, filters set on this builder are ignored, and both come from the
        // base settings.
        return buildProfile(false);
    }

    @NotNull
    public Profile buildProfile(boolean substitute) {
        FileChooserDialog2 primary = this.baseSettings.getPrimaryFilter();
        FileChooserDialog2 secondary = this.baseSettings.getSecondaryFilter();
        if (substitute) {
            // Filters set on this builder take precedence over the base settings
            Settings settings = super.build();
            // Each filter is resolved separately: if only the secondary filter was set here, the
            // primary still comes from the base settings.
            primary = settings.getPrimaryFilter() != null ? settings.getPrimaryFilter() : this.baseSettings.getPrimaryFilter();
            secondary = settings.getSecondaryFilter() != null ? settings.getSecondaryFilter() : this.baseSettings.getSecondaryFilter();
        }
        // The substitute flag itself is also stored in the new Profile, not just used to pick the
        // filters.
        return new Profile(substitute, primary, secondary, this.limits, this.policy, this.overrideSettings, null);
    }

    ProfileBuilder(Profile profile, Marker marker) {
        this(profile);
    }
}
