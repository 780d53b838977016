package com2;

/**
 * Which characters take two terminal cells: the wide East Asian scripts and symbols, and where the
 * font draws them wide, the characters of ambiguous width.
 */
public class CharWidth {

    // Ranges (first, last) of wide characters.
    private static final int[] WIDE = {0x1100, 0x115F, 0x2E80, 0x303E, 0x3041, 0x33FF, 0x3400, 0x4DBF, 0x4E00, 0x9FFF,
            0xA000, 0xA4CF, 0xAC00, 0xD7A3, 0xF900, 0xFAFF, 0xFE30, 0xFE4F, 0xFF00, 0xFF60, 0xFFE0, 0xFFE6,
            0x1F300, 0x1F64F, 0x1F900, 0x1F9FF, 0x20000, 0x3FFFD};
    // Ranges of characters whose width depends on the font.
    private static final int[] AMBIGUOUS = {0x00A1, 0x00A1, 0x00B0, 0x00B4, 0x00B6, 0x00BA, 0x00BC, 0x00BF, 0x0391, 0x03C9,
            0x0401, 0x044F, 0x2010, 0x2027, 0x2460, 0x24FF, 0x2500, 0x257F, 0x25A0, 0x25FF};

    public static boolean isDoubleWidth(int codePoint, boolean ambiguousWide) {
        return within(WIDE, codePoint) || ambiguousWide && within(AMBIGUOUS, codePoint);
    }

    /** How many characters of chars[start..end) take two cells. */
    public static int countDoubleWidth(char[] chars, int start, int end, boolean ambiguousWide) {
        int count = 0;
        for (int i = start; i < end; i++) {
            if (isDoubleWidth(Character.codePointAt(chars, i), ambiguousWide)) {
                count++;
            }
        }
        return count;
    }

    private static boolean within(int[] ranges, int codePoint) {
        for (int i = 0; i < ranges.length; i += 2) {
            if (codePoint >= ranges[i] && codePoint <= ranges[i + 1]) {
                return true;
            }
        }
        return false;
    }
}
