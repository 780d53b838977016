package unnamed;

import java.awt.Color;
import java.awt.Font;

/**
 * The shared fonts and colours the program's labels and tables paint with; they start from the theme's.
 */
public class Painter2 {

    public static final Color SELECTION_BACKGROUND = Theme.selectionBackground;
    public static final Color SELECTION_FOREGROUND = Theme.selectionForeground;
    public static Font labelFont = Theme.baseFont;
    public static Font listFont = Theme.baseFont;
    public static final String FONT_NAME = Font.MONOSPACED;
    public static Color labelForeground = Color.BLACK;

    /** The font of text fields. */
    public static Font getTextFont() {
        return Theme.baseFont;
    }
    public static Font chartFont = Theme.smallFont;
}
