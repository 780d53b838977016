package com2;

/**
 * Finds the word around a cell: a run of letters, digits and underscores on one line. A cell that
 * holds no word character is a word of its own.
 */
class WordFinder {

    static BufferPosition findStart(BufferPosition position, TerminalTextBuffer buffer) {
        String text = buffer.getLine(position.y).getText();
        int x = position.x;
        if (isWordChar(text, x)) {
            while (isWordChar(text, x - 1)) {
                x--;
            }
        }
        return new BufferPosition(x, position.y);
    }

    /**
     * The cell just after the word.
     */
    static BufferPosition findEnd(BufferPosition position, TerminalTextBuffer buffer) {
        String text = buffer.getLine(position.y).getText();
        int x = position.x;
        if (isWordChar(text, x)) {
            while (isWordChar(text, x + 1)) {
                x++;
            }
        }
        return new BufferPosition(x + 1, position.y);
    }

    private static boolean isWordChar(String text, int x) {
        return x >= 0 && x < text.length() && (Character.isLetterOrDigit(text.charAt(x)) || text.charAt(x) == '_');
    }
}
