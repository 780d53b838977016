package com2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One line of terminal text; a wrapped line goes on in the next one.
 */
public class TerminalLine {

    final StringBuilder text = new StringBuilder();
    boolean wrapped;
    /** The style of each character, beside the text: characters written without one are in the plain style. */
    final List<Settings> styles = new ArrayList<Settings>();
    /** The line as the edits predicted ahead of the host show it, or null. */
    TerminalLine edited;

    public String getText() {
        return text.toString();
    }

    public boolean isWrapped() {
        return wrapped;
    }

    public void setWrapped(boolean wrapped) {
        this.wrapped = wrapped;
    }

    /** Cuts the line to at most the given number of characters. */
    public void limitLength(int length) {
        if (text.length() > length) {
            text.setLength(length);
        }
    }

    /** Puts the characters in at the column, in the style; those after it move right. */
    public void insert(int column, TextSlice chars, Settings style) {
        fit(column);
        text.insert(column, chars.toString());
        styles.addAll(column, Collections.nCopies(chars.length(), style));
    }

    /** Takes count characters out at the column; as many blanks in the style come in at the end. */
    public void applyStyle(int column, int count, Settings style) {
        fit(column + count);
        text.delete(column, column + count).append(" ".repeat(count));
        styles.subList(column, column + count).clear();
        styles.addAll(Collections.nCopies(count, style));
    }

    /** Writes the characters over those from the column on, in the link's style. */
    public void highlight(int column, TextSlice chars, Profile style) {
        fit(column + chars.length());
        text.replace(column, column + chars.length(), chars.toString());
        Collections.fill(styles.subList(column, column + chars.length()), style);
    }

    public TerminalLine copy() {
        fit(0);
        TerminalLine copy = new TerminalLine();
        copy.text.append(text);
        copy.styles.addAll(styles);
        copy.wrapped = wrapped;
        return copy;
    }

    /** Pads the text with blanks to at least length characters, and gives each character its style. */
    private void fit(int length) {
        while (text.length() < length) {
            text.append(' ');
        }
        while (styles.size() < text.length()) {
            styles.add(Settings.DEFAULT);
        }
        styles.subList(text.length(), styles.size()).clear();
    }
}
