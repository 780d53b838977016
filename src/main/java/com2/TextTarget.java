package com2;

/**
 * What gives a {@link PopupController} the text it shows.
 */
public interface TextTarget {
    String getText();
}
