package com2;

import java.awt.Insets;

/**
 * Shared resource defaults (null unless set).
 */
public final class Resources2 {

    public static Insets defaultInsets;
}
