package com2;

/**
 * What an editor's tab tool has selected; the tools of this program keep no selection of their own.
 * Also the obfuscator flag read by key and mouse handlers.
 */
public class ArrayUtil {

    private static int[] intArrayMarker;

    public static int[] intArrayMarker() {
        return intArrayMarker;
    }
}
