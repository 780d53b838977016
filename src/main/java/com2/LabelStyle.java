package com2;

import java.awt.Insets;

/**
 * The painted frame of a label: its margin and the width of its shade.
 */
public interface LabelStyle {
    Insets getMargin();

    int getShadeWidth();
}
