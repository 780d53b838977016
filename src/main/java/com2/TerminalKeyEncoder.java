package com2;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.nio.charset.StandardCharsets;

/**
 * The bytes a terminal sends for a key that types no character (Enter, Backspace, the arrows,
 * the editing and function keys, the keypad): arrows and keypad in normal or application mode,
 * Shift, Alt and Control (the masks of {@link ActionEvent}) as xterm adds them to the arrows.
 */
public class TerminalKeyEncoder {

    private static final String ESC = "\u001b";

    private final boolean windows;
    private boolean applicationKeypad;
    private boolean applicationCursor;
    private boolean unicode = true;

    /** For the platform named (os.name): Backspace sends ^H on Windows, DEL elsewhere. */
    public TerminalKeyEncoder(String platform) {
        windows = platform.startsWith("Windows");
    }

    /** The bytes for the key code and modifiers, or null for a key that sends nothing of its own. */
    public byte[] getCode(int key, int modifiers) {
        String code = sequence(key, modifiers);
        return code == null ? null : code.getBytes(unicode ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
    }

    public void keypadApplicationMode() {
        applicationKeypad = true;
    }

    public void keypadNumericMode() {
        applicationKeypad = false;
    }

    public void cursorApplicationMode() {
        setCursorKeysMode(true);
    }

    public void cursorNormalMode() {
        setCursorKeysMode(false);
    }

    public void setCursorKeysMode(boolean application) {
        applicationCursor = application;
    }

    /** UTF-8 bytes when on, Latin-1 when off. */
    public void setUnicodeMode(boolean enabled) {
        unicode = enabled;
    }

    private String sequence(int key, int modifiers) {
        switch (key) {
            case KeyEvent.VK_ENTER:
                return "\r";
            case KeyEvent.VK_BACK_SPACE:
                return windows ? "\b" : "\u007f";
            case KeyEvent.VK_TAB:
                return (modifiers & ActionEvent.SHIFT_MASK) != 0 ? ESC + "[Z" : "\t";
            case KeyEvent.VK_ESCAPE:
                return ESC;
            case KeyEvent.VK_UP:
                return cursor('A', modifiers);
            case KeyEvent.VK_DOWN:
                return cursor('B', modifiers);
            case KeyEvent.VK_RIGHT:
                return cursor('C', modifiers);
            case KeyEvent.VK_LEFT:
                return cursor('D', modifiers);
            case KeyEvent.VK_HOME:
                return cursor('H', modifiers);
            case KeyEvent.VK_END:
                return cursor('F', modifiers);
            case KeyEvent.VK_INSERT:
                return ESC + "[2~";
            case KeyEvent.VK_DELETE:
                return ESC + "[3~";
            case KeyEvent.VK_PAGE_UP:
                return ESC + "[5~";
            case KeyEvent.VK_PAGE_DOWN:
                return ESC + "[6~";
            default:
        }
        if (key >= KeyEvent.VK_F1 && key <= KeyEvent.VK_F4) {
            return ESC + "O" + (char) ('P' + key - KeyEvent.VK_F1);
        }
        if (key >= KeyEvent.VK_NUMPAD0 && key <= KeyEvent.VK_NUMPAD9) {
            int digit = key - KeyEvent.VK_NUMPAD0;
            return applicationKeypad ? ESC + "O" + (char) ('p' + digit) : String.valueOf(digit);
        }
        return null;
    }

    private String cursor(char last, int modifiers) {
        int parameter = 1 + ((modifiers & ActionEvent.SHIFT_MASK) != 0 ? 1 : 0) + ((modifiers & ActionEvent.ALT_MASK) != 0 ? 2 : 0)
                + ((modifiers & ActionEvent.CTRL_MASK) != 0 ? 4 : 0);
        if (parameter > 1) {
            return ESC + "[1;" + parameter + last;
        }
        return ESC + (applicationCursor ? "O" : "[") + last;
    }
}
