package unnamed;

/**
 * Reads a command line as the shell does: a character after an odd number of backslashes is escaped.
 */
class WordScanner {

    final String text;

    WordScanner(String text) {
        this.text = text;
    }

    boolean isEscaped(int position) {
        int backslashes = 0;
        for (int i = position - 1; i >= 0 && text.charAt(i) == '\\'; i--) {
            backslashes++;
        }
        return backslashes % 2 == 1;
    }
}
