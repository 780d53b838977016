package com2;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a text in the lines of a terminal view: its hits are the view's segments.
 */
public class TextHandler {

    final Application view;
    final String text;

    public TextHandler(Application view, String text) {
        this.view = view;
        this.text = text;
    }

    /**
     * One segment for each place the text is found, from the oldest history line down; its offset counts
     * the lines from the top of the history.
     */
    public Iterable<Segment> getSegments() {
        TerminalTextBuffer buffer = Application.getTextBuffer(view);
        int top = -buffer.history.size();
        List<Segment> hits = new ArrayList<>();
        for (int line = top; line < buffer.getLineCount() && !text.isEmpty(); line++) {
            String lineText = buffer.getLine(line).getText();
            for (int at = lineText.indexOf(text); at >= 0; at = lineText.indexOf(text, at + text.length())) {
                hits.add(new Segment(line - top));
            }
        }
        return hits;
    }
}
