package com2;

/**
 * One line of terminal text; a wrapped line goes on in the next one.
 */
public class TerminalLine {

    final StringBuilder text = new StringBuilder();
    boolean wrapped;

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
}
