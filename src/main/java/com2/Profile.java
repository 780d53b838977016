package com2;

/**
 * The style of a link's text: the style it was written in, with what the link points to.
 */
public class Profile extends Settings {

    private final Settings previous;
    final Object linkInfo;

    public Profile(Settings previous, Object linkInfo) {
        this.previous = previous;
        this.linkInfo = linkInfo;
    }

    /** The style to go back to where the link ends. */
    public Settings getPrevious() {
        return previous;
    }
}
