package com2;

/**
 * The keys whose effect on the line a {@link LineEditor} predicts.
 */
public enum Key {
    Char, LeftArrow, RightArrow, AltLeftArrow, AltRightArrow, Del, BackSpace, AltBackSpace, Tab, Home, End
}
