package com2;

/**
 * Finds what to highlight in a text, such as links.
 */
public interface HighlightProvider {

    /** The matches in the text, or null when there are none. */
    HighlightResult find(String text);
}
