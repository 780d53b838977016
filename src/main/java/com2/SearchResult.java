package com2;

import java.util.List;

/**
 * Where a text was found in a terminal's lines: the cell each match starts at.
 */
public class SearchResult {

    private final List<BufferPosition> matches;

    public SearchResult(List<BufferPosition> matches) {
        this.matches = matches;
    }

    public List<BufferPosition> getMatches() {
        return matches;
    }
}
