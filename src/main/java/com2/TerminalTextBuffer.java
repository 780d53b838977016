package com2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.IntConsumer;

/**
 * The lines of a terminal: the screen lines (0 and up) and, above them, the history lines that
 * scrolled off the top (-1 and down). Rows, where a method takes them, count the screen lines
 * from 1; a line outside the buffer reads as an empty one.
 */
public class TerminalTextBuffer {

    final List<TerminalLine> history = new ArrayList<TerminalLine>();
    final List<TerminalLine> screen = new ArrayList<TerminalLine>();

    private final ReentrantLock lock = new ReentrantLock();
    private List<TerminalLine> savedScreen;
    private SearchPanel searchPanel;
    /** The columns of the view that shows the lines (it sets them): a wrapped line is this long. */
    int width = 80;
    /** Shows the lines again: the view that shows them sets it. */
    Runnable repainter;

    public TerminalLine getLine(int index) {
        if (index < -history.size() || index >= screen.size()) {
            return new TerminalLine();
        }
        return index < 0 ? history.get(history.size() + index) : screen.get(index);
    }

    public int getWidth() {
        return width;
    }

    /** All the lines, the history's first. */
    public List<TerminalLine> getAllLines() {
        List<TerminalLine> all = new ArrayList<TerminalLine>(history);
        all.addAll(screen);
        return all;
    }

    /** Shows the lines again, with the edits predicted on them. */
    public void flush() {
        if (repainter != null) {
            repainter.run();
        }
    }

    /** Drops the edits predicted on the lines. */
    public void deleteChar() {
        for (TerminalLine line : getAllLines()) {
            line.edited = null;
        }
    }

    /** Whether a full-screen program has the alternate screen, where no edits are predicted. */
    public boolean canUndo() {
        return savedScreen != null;
    }

    public int getLineCount() {
        return screen.size();
    }

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    /** Writes the characters over the cells of a row from a column on. */
    public void writeString(int column, int row, TextSlice text) {
        StringBuilder line = getLine(row - 1).text;
        while (line.length() < column) {
            line.append(' ');
        }
        line.replace(column, Math.min(line.length(), column + text.length()), text.toString());
    }

    /** Blanks the cells start to end (not included) of a line; an end below 0 clears to the line's end. */
    public void eraseCharacters(int start, int end, int line) {
        StringBuilder text = getLine(line).text;
        if (end < 0) {
            text.setLength(Math.min(start, text.length()));
        }
        for (int i = start; i < Math.min(end, text.length()); i++) {
            text.setCharAt(i, ' ');
        }
    }

    /** Takes count characters out of a line at a column; those after it move left. */
    public void deleteCharacters(int column, int line, int count) {
        StringBuilder text = getLine(line).text;
        if (column < text.length()) {
            text.delete(column, Math.min(text.length(), column + count));
        }
    }

    /** Puts count blanks into a line at a column; those after it move right. */
    public void insertBlankCharacters(int column, int line, int count) {
        StringBuilder text = getLine(line).text;
        if (column < text.length()) {
            text.insert(column, " ".repeat(count));
        }
    }

    /** Puts count empty lines in at a line; the lines pushed past the bottom row of the region go. */
    public void insertLines(int line, int count, int bottomRow) {
        for (int i = 0; i < count && line < bottomRow; i++) {
            screen.add(line, new TerminalLine());
            screen.remove(bottomRow);
        }
    }

    /** Takes count lines out at a line; empty lines come in at the bottom row of the region. */
    public void deleteLines(int line, int count, int bottomRow) {
        for (int i = 0; i < count && line < bottomRow; i++) {
            screen.remove(line);
            screen.add(bottomRow - 1, new TerminalLine());
        }
    }

    /**
     * Scrolls the rows top to bottom by delta: up when below 0, where lines that leave the top of
     * the screen go to the history (not from the alternate screen), down when above 0.
     */
    public void scrollArea(int top, int delta, int bottom) {
        for (int i = 0; i < -delta; i++) {
            TerminalLine gone = screen.remove(top - 1);
            if (top == 1 && savedScreen == null) {
                history.add(gone);
            }
            screen.add(bottom - 1, new TerminalLine());
        }
        for (int i = 0; i < delta; i++) {
            screen.remove(bottom - 1);
            screen.add(top - 1, new TerminalLine());
        }
    }

    public void clearAll() {
        clearLines(0, screen.size() - 1);
    }

    /** Empties the screen lines first to last. */
    public void clearLines(int first, int last) {
        for (int i = Math.max(0, first); i <= Math.min(last, screen.size() - 1); i++) {
            screen.set(i, new TerminalLine());
        }
    }

    /** Shows an empty screen of the same size with no history, or the main screen again. */
    public void useAlternateBuffer(boolean alternate) {
        if (alternate && savedScreen == null) {
            savedScreen = new ArrayList<TerminalLine>(screen);
            clearAll();
        } else if (!alternate && savedScreen != null) {
            screen.clear();
            screen.addAll(savedScreen);
            savedScreen = null;
        }
    }

    public int getHistoryLineCount() {
        return history.size();
    }

    /** The screen lines up to the last that holds text. */
    public int getFilledLineCount() {
        int count = screen.size();
        while (count > 0 && screen.get(count - 1).text.length() == 0) {
            count--;
        }
        return count;
    }

    /** The character in a cell; a blank past the end of its line. */
    public char getCharAt(int column, int line) {
        String text = getLine(line).getText();
        return column >= 0 && column < text.length() ? text.charAt(column) : ' ';
    }

    /** What finds the links written into the terminal, when one is set. */
    public SearchPanel getSearchPanel() {
        return searchPanel;
    }

    /** Hands count lines from the first to the consumer; all the lines on when count is below 0. */
    public void processLines(int first, int count, IntConsumer consumer) {
        int last = count < 0 ? screen.size() - 1 : first + count - 1;
        for (int line = first; line <= last; line++) {
            consumer.accept(line);
        }
    }

    /** Empties the screen and the history. */
    public void resetContent() {
        history.clear();
        savedScreen = null;
        clearAll();
    }

    /** Lets go of all the lines. */
    public void release() {
        history.clear();
        screen.clear();
        savedScreen = null;
    }
}
