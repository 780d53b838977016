package com2;

/**
 * How a component lays out its text (not the UI helper {@code unnamed.FileOps}).
 */
public enum FileOps {
    multiline
}
