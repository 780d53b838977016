package com2;

/**
 * Where a terminal sends what goes to the terminal program: keys, mouse reports, answers.
 */
public interface TerminalOutput {

    /** Sends bytes; userInput tells whether the user caused them (keys, the mouse). */
    void sendBytes(byte[] bytes, boolean userInput);

    void sendString(String text, boolean userInput);
}
