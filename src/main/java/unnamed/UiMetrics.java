package unnamed;

import java.awt.Dimension;

/**
 * Sizes shared by the defaults holders.
 */
public final class UiMetrics {

    public static int labelGap = 4;
    public static int buttonWidth = 16;
    public static Dimension buttonSize = new Dimension(16, 16);
    public static int iconSize = 16;
}
