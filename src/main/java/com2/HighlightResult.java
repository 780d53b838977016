package com2;

import java.util.List;

/**
 * The matches a {@link HighlightProvider} found in a text.
 */
public class HighlightResult {

    private final List<HighlightMatch> matches;

    public HighlightResult(List<HighlightMatch> matches) {
        this.matches = matches;
    }

    public List<HighlightMatch> getMatches() {
        return matches;
    }
}
