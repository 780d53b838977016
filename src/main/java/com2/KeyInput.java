package com2;

/**
 * A key typed on the line: which key, and for {@link Key#Char} the character typed.
 */
public class KeyInput {

    final Key key;
    private final Character ch;

    public KeyInput(Key key, Character ch) {
        this.key = key;
        this.ch = ch;
    }

    public Character getChar() {
        return ch;
    }
}
