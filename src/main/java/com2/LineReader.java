package com2;

/**
 * Reads what the user types in a terminal: a line, or a secret that is not shown.
 */
interface LineReader {

    String readLine(String prompt, String defaultValue);

    String readSecret(String prompt);

    /** Shows a message on a line of its own. */
    void display(String message);
}
