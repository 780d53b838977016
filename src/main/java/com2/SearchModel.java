package com2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A search over lines of text: its query, and the lines that match it.
 */
public class SearchModel {

    private final List<String> lines;
    private String query = "";

    public SearchModel(List<String> lines) {
        this.lines = lines;
    }

    /** Sets the text to search for; null (an unreadable text) searches for nothing in particular. */
    public void setQuery(String query) {
        this.query = query == null ? "" : query.toLowerCase(Locale.ROOT);
    }

    /** The lines that contain the query, whatever their case; all of them while it is empty. */
    public List<String> matches() {
        List<String> found = new ArrayList<>();
        for (String line : lines) {
            if (line.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(line);
            }
        }
        return found;
    }
}
