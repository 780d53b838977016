package com2;

import java.util.EnumSet;

/**
 * The style of a link's text: the style it was written in, with what the link points to. A highlighted link
 * has its own colours, what it points to, when its highlight shows and the style of that highlight.
 */
public class Profile extends Settings {

    private final Settings previous;
    final Object linkInfo;
    private final boolean substitute;
    private final Limits limits;
    private final Policy policy;
    private final Settings overrideSettings;

    public Profile(Settings previous, Object linkInfo) {
        this.previous = previous;
        this.linkInfo = linkInfo;
        this.substitute = false;
        this.limits = null;
        this.policy = null;
        this.overrideSettings = null;
    }

    public Profile(FileChooserDialog2 foreground, FileChooserDialog2 background, Limits limits, Policy policy,
            Settings previous) {
        this(false, foreground, background, limits, policy, null, previous);
    }

    /**
     * @param substitute whether the colours were set on the builder in place of the base style's
     */
    public Profile(boolean substitute, FileChooserDialog2 foreground, FileChooserDialog2 background, Limits limits,
            Policy policy, Settings overrideSettings, Settings previous) {
        super(foreground, background, EnumSet.noneOf(Flag.class));
        this.previous = previous;
        this.linkInfo = limits;
        this.substitute = substitute;
        this.limits = limits;
        this.policy = policy;
        this.overrideSettings = overrideSettings;
    }

    /** The style to go back to where the link ends. */
    public Settings getPrevious() {
        return previous;
    }

    static Limits limitsOf(Profile profile) {
        return profile.limits;
    }

    /** The link's own style: its colours. */
    static Settings baseSettingsOf(Profile profile) {
        return profile;
    }

    static Settings overrideSettingsOf(Profile profile) {
        return profile.overrideSettings;
    }

    static Policy policyOf(Profile profile) {
        return profile.policy;
    }
}
