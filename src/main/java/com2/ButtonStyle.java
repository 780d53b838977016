package com2;

/**
 * The painted frame of a button: a label style whose padding can be set.
 */
public interface ButtonStyle extends LabelStyle {
    void setPadding(int top, int left, int bottom, int right);
}
