package com2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Collects where a pattern occurs in the lines it is given, in their order.
 */
public class ItemWriter {

    private final String pattern;
    private final boolean ignoreCase;
    private final List<BufferPosition> matches = new ArrayList<BufferPosition>();

    public ItemWriter(String pattern, boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
        this.pattern = ignoreCase ? pattern.toLowerCase(Locale.ROOT) : pattern;
    }

    /** Notes each occurrence of the pattern in the text of a line. */
    public void addLine(int line, String text) {
        String searched = ignoreCase ? text.toLowerCase(Locale.ROOT) : text;
        for (int at = searched.indexOf(pattern); at >= 0; at = searched.indexOf(pattern, at + 1)) {
            matches.add(new BufferPosition(at, line));
        }
    }

    public SearchResult getResult() {
        return new SearchResult(matches);
    }
}
