package com2;

public class GhostTextProvider {

    private static String ghostText;

    public static String getGhostText() {
        return ghostText;
    }

    public static void setGhostText(String value) {
        ghostText = value;
    }
}
