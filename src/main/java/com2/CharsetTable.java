package com2;

/**
 * A VT character set that a terminal designates into one of its four slots (G0 to G3). Each set
 * maps the character codes it redefines; the terminal emulator calls it CharacterSet.
 */
public enum CharsetTable {
    /** 'B': US ASCII, which redefines nothing. */
    ASCII,
    /** '0': DEC special graphics, the line-drawing set over the codes 0x5F to 0x7E. */
    DEC_SPECIAL_GRAPHICS,
    /** '<': DEC supplemental, the upper half of Latin-1 with DEC's own four letters. */
    DEC_SUPPLEMENTAL;

    private static final String GRAPHICS = " \u25c6\u2592\u2409\u240c\u240d\u240a\u00b0\u00b1\u2424\u240b\u2518\u2510\u250c\u2514\u253c"
            + "\u23ba\u23bb\u2500\u23bc\u23bd\u251c\u2524\u2534\u252c\u2502\u2264\u2265\u03c0\u2260\u00a3\u00b7";

    /** The set a designator character names; ASCII for one it does not know. */
    public static CharsetTable forDesignator(char designator) {
        switch (designator) {
            case '0':
                return DEC_SPECIAL_GRAPHICS;
            case '<':
                return DEC_SUPPLEMENTAL;
            default:
                return ASCII;
        }
    }

    /** The character this set shows for the code, or -1 where the set leaves the code as it is. */
    public int map(int code) {
        if (this == DEC_SPECIAL_GRAPHICS) {
            return code >= 0x5F && code <= 0x7E ? GRAPHICS.charAt(code - 0x5F) : -1;
        }
        if (this == DEC_SUPPLEMENTAL && (code >= 0x20 && code < 0x80 || code >= 0xA0 && code < 0x100)) {
            switch (code | 0x80) {
                case 0xD7:
                    return '\u0152';
                case 0xDD:
                    return '\u0178';
                case 0xF7:
                    return '\u0153';
                case 0xFD:
                    return '\u00ff';
                default:
                    return code | 0x80;
            }
        }
        return -1;
    }
}
