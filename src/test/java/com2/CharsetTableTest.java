package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The VT character sets. CharsetSlot and so CharsetSelector cannot be initialised (hidden-string
 * table), so the sets are tried on their own.
 */
class CharsetTableTest {

    @Test
    void designatorsNameSetsThatMapTheirCodes() {
        assertEquals(CharsetTable.DEC_SPECIAL_GRAPHICS, CharsetTable.forDesignator('0'));
        assertEquals('\u2500', CharsetTable.forDesignator('0').map('q'));
        assertEquals(-1, CharsetTable.forDesignator('0').map('A'));
        assertEquals(CharsetTable.ASCII, CharsetTable.forDesignator('B'));
        assertEquals(CharsetTable.ASCII, CharsetTable.forDesignator('%'));
        assertEquals(-1, CharsetTable.ASCII.map('q'));
        assertEquals('\u00e9', CharsetTable.forDesignator('<').map('i'));
        assertEquals('\u0152', CharsetTable.DEC_SUPPLEMENTAL.map(0xD7));
    }
}
