package unnamed;

import java.awt.Color;

/**
 * The colour schemes of the look, and the colour frames are drawn in.
 */
public enum ColorScheme {
    united;

    public static Color frameColor = Color.GRAY;
}
