package com2;

/**
 * A decoration of a run of label text.
 */
public enum StyleAttribute {
    underlined, waveUnderlined, superscript, subscript, strikeThrough, doubleStrikeThrough
}
