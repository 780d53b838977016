package com2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * A class to hold a {@link StringBuffer} and an int that denotes the position
 * of cursor when navigating through the {@link StringBuffer} text.
 */
public class TextCursor {
    /**
     * The contents of the {@link StringBuffer}.
     */
    @NotNull
    public final StringBuffer text;
    /**
     * The current cursor position
     */
    public int position;
    /**
     * Characters that count as part of a word besides letters and digits.
     */
    private static final String extraWordChars;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        int salt = 3;
        int state;
        if (length <= 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                int currentSalt = salt;
                char[] target = buffer;
                int charIndex = index;
                while (true) {
                    char current = target[charIndex];
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 72;
                            break;
                        case 1:
                            mask = 4;
                            break;
                        case 2:
                            mask = 80;
                            break;
                        case 3:
                            mask = 17;
                            break;
                        case 4:
                            mask = 54;
                            break;
                        case 5:
                            mask = 120;
                            break;
                        default:
                            mask = 113;
                            break;
                    }
                    target[charIndex] = (char) (current ^ (currentSalt ^ mask));
                    index++;
                    if (salt != 0) {
                        break;
                    }
                    currentSalt = salt;
                    target = buffer;
                    charIndex = salt;
                }
                state = 1;
                continue;
            }
            if (limit <= index) {
                extraWordChars = new String(buffer).intern();
                break;
            }
            state = 0;
        }
    }

    /**
     * Constructor for TextCursor.
     *
     * @param _text The contents of the {@link StringBuffer} text here.
     * @param _pos  The start position of the cursor here.
     */
    public TextCursor(@NotNull final StringBuffer _text, final int _pos) {
        text = _text;
        position = _pos;
    }

    /**
     * Returns a copy of the instance.
     *
     * @return A copy of the TextCursor instance.
     */
    @NotNull
    public TextCursor copy() {
        return new TextCursor(new StringBuffer(text), position);
    }

    /**
     * Method for comparing two TextCursor instances. This ignores trailing spaces in text.
     *
     * @param _other Other TextCursor instance to compare with.
     * @return True if the two TextCursor instances are the same, false otherwise.
     */
    @Override
    public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof TextCursor)) return false;
        TextCursor _otherTC = (TextCursor) _other;
        return position == _otherTC.position && text.toString().stripTrailing().equals(_otherTC.text.toString().stripTrailing());
    }

    /**
     * See {@link Objects#hash(Object...)}.
     */
    @Override
    public int hashCode() {
        return Objects.hash(text.toString().stripTrailing(), position);
    }

    /**
     * Moves the cursor by one word in the way of the given {@link EditMode}.
     *
     * @param _isRight Whether we're moving right (true) or left (false).
     * @param _eMode   Either <strong><em>Bash, or Zsh</em></strong>.
     */
    void jumpWord(boolean _isRight, @NotNull final EditMode _eMode) {
        final String GHOST_TXT = GhostTextProvider.getGhostText();
        switch (_eMode) {
            case Zsh -> {
            }
            default -> {
                skipToWordEdge(_isRight);
                if (GHOST_TXT != null) return;
            }
        }
        moveToWordBoundary(_isRight);
    }

    /**
     * Moves the cursor over a word, treating letters, digits and {@link #extraWordChars} as word characters.
     *
     * @param _isRight Whether we're moving right (true) or left (false).
     */
    private void moveToWordBoundary(boolean _isRight) {
        final String GHOST_TXT = GhostTextProvider.getGhostText();
        final String QUERY = text.toString();
        final String ADDTL_WRDCHRS = extraWordChars;
        if (_isRight) {
            while (position < QUERY.length() && (Character.isLetterOrDigit(QUERY.charAt(position)) || ADDTL_WRDCHRS.indexOf(QUERY.charAt(position)) != -1)) {
                ++position;
                if (GHOST_TXT == null) break;
            }
            do {
                if (position >= QUERY.length() || Character.isLetterOrDigit(QUERY.charAt(position)) || ADDTL_WRDCHRS.indexOf(QUERY.charAt(position)) != -1) return;
                ++position;
            } while (GHOST_TXT != null);
        }
        --position;
        while (position >= 0 && !(Character.isLetterOrDigit(QUERY.charAt(position)) || ADDTL_WRDCHRS.indexOf(QUERY.charAt(position)) != -1)) {
            --position;
            if (GHOST_TXT == null) break;
        }
        while (position >= 0 && (Character.isLetterOrDigit(QUERY.charAt(position)) || ADDTL_WRDCHRS.indexOf(QUERY.charAt(position)) != -1)) {
            --position;
            if (GHOST_TXT == null) break;
        }
        ++position;
    }

    /**
     * Moves the cursor to the edge of the next word, treating only letters and digits as word characters.
     *
     * @param _isRight Whether we're moving right (true) or left (false).
     */
    private void skipToWordEdge(boolean _isRight) {
        final String GHOST_TXT = GhostTextProvider.getGhostText();
        final String QUERY = text.toString();
        if (!_isRight) --position;
        boolean cFound = false;
        while (position >= 0) {
            if (position >= QUERY.length()) return;
            if (Character.isLetterOrDigit(QUERY.charAt(position))) {
                cFound = true;
            } else if (cFound && GHOST_TXT != null) {
                break;
            }
            position = _isRight ? position + 1 : position - 1;
            if (GHOST_TXT != null) continue;
            break;
        }
        if (!_isRight) ++position;
    }
}
