package com2;

import flow.FlowException;

/**
 * Translates received characters through the character sets invoked into GL and GR.
 */
public class CharsetTranslator {

    private static FlowException[] markers;

    /** A 7-bit code goes through the GL set, a code of 0xA0 and above through the GR set. */
    public static char translate(char ch, CharsetSlot gl, CharsetSlot gr) {
        if (ch >= 0x20 && ch < 0x80) {
            return (char) gl.mapChar(ch, ch);
        }
        if (ch >= 0xA0 && ch < 0x100) {
            return (char) gr.mapChar(ch, ch);
        }
        return ch;
    }

    public static FlowException[] getMarkers() {
        return markers;
    }

    public static void setMarkers(FlowException[] value) {
        markers = value;
    }
}
