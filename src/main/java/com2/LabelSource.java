package com2;

/**
 * Obfuscator flag holder (see m.ChartSegment).
 */
public class LabelSource {

    private static String label;
    private static String marker;

    public static String getLabel() {
        return label;
    }

    public static void setLabel(String value) {
        label = value;
    }

    public static String labelMarker() {
        return marker;
    }

    public static void setLabelMarker(String value) {
        marker = value;
    }
}
