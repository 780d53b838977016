package com2;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * A terminal as the programs that write to it see it: text and control operations (cursor moves,
 * erasing, scroll margins, tab stops, character sets, modes, mouse reporting, resizing).
 * {@link TerminalEmulator} implements it; a line reader ({@link KeyInputReader}) and a terminal
 * host's console use it to print.
 */
public interface ProgressListener {

    void clearInput();

    void processInput(String text);

    void setMode(TerminalMode mode, boolean enabled);

    void processChars(char[] chars) throws UnsupportedEncodingException;

    void writeString(String text);

    void lineFeed();

    void setG0(int slot);

    void setG1(int slot);

    void designateCharset(int slot, char designator);

    void setGL(int slot);

    void selectCharsetMode(int mode);

    void sendRaw(String text);

    void pushTitle();

    void popTitle();

    BufferPosition getSelectionStart();

    BufferPosition getSelectionEnd();

    void addListener(LinesListener listener);

    void notifyListeners(List<String> lines);

    void cursorBack();

    void carriageReturn();

    void padToCursor();

    void eraseInLine(int mode);

    void setFullScrollRegion();

    void setCursorVisible(boolean visible);

    void setDecMode(boolean enabled);

    byte[] readBytes(int key, int modifiers);

    void setApplicationKeypad(boolean enabled);

    void setApplicationCursor(boolean enabled);

    void setCursorKeys(boolean enabled);

    void eraseLineSegment(int mode);

    void insertChars(int count);

    void eraseChars(int count);

    void deleteChars(int count);

    void setTabAtCursor();

    void clearAllTabs();

    void clearTabAtCursor();

    void insertLines(int count);

    void deleteLines(int count);

    void setEcho(boolean enabled);

    void moveUp(int count);

    void moveDown(int count);

    void cursorDown();

    void reverseIndex();

    void reverseLineFeed();

    void moveRight(int count);

    void moveLeft(int count);

    void setCursorStyle(CursorShape shape);

    void setColumn(int column);

    void setRow(int row);

    void setCursorPosition(int column, int row);

    void setScrollMargins(int top, int bottom);

    void scrollBack(int count);

    void scrollLines(int count);

    void resetMargins();

    void setAttributes(Settings style);

    void flush();

    int getRemainingColumns();

    void saveCursor();

    void restoreCursor();

    void reset();

    void setMouseListener(TerminalOutput output);

    void setMouseMode(MouseMode mode);

    void setUnicodeMode(boolean enabled);

    void sendString(String text);

    void sendBytes(byte[] bytes);

    void startLink(String text);

    void endLink();

    void setWindowFocus(boolean focused);

    void setMouseFormat(MouseFormat format);

    void resize(Palette size, ResizeOrigin origin);

    void resizeAsync(Palette size, ResizeOrigin origin, CompletableFuture<?> ready);

    void fillWith(char ch);

    int getColumns();

    int getRows();

    int getColumnOneBased();

    int getCursorRow1();

    StyleState getModel();

    /** Writes text at the cursor. */
    default void print(String text) {
        writeString(text);
    }

    /** Writes typed text at the cursor. */
    default void echo(String text) {
        writeString(text);
    }

    /** Moves the cursor to the start of the next line. */
    default void newLine() {
        carriageReturn();
        lineFeed();
    }

    /** Erases the cursor's line: 0 from the cursor on, 1 up to it, 2 all of it. */
    default void eraseLine(int mode) {
        eraseLineSegment(mode);
    }
}
