package com2;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of a terminal: the screen lines (0 and up) and, above them, the history lines that
 * scrolled off the top (-1 and down).
 */
public class TerminalTextBuffer {

    final List<TerminalLine> history = new ArrayList<TerminalLine>();
    final List<TerminalLine> screen = new ArrayList<TerminalLine>();

    public TerminalLine getLine(int index) {
        return index < 0 ? history.get(history.size() + index) : screen.get(index);
    }

    public int getLineCount() {
        return screen.size();
    }
}
