package com2;

/**
 * The style text is written in; {@link #DEFAULT} is the terminal's plain style.
 */
public class Settings {

    public static final Settings DEFAULT = new Settings();
}
