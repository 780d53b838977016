package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

/**
 * The program's fonts and selection colours.
 */
public class Theme {

    public static Color selectionBackground = new Color(57, 105, 138);
    public static Color selectionForeground = Color.WHITE;
    public static Font baseFont = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
    public static Font iconFont = baseFont.deriveFont(Font.BOLD, 14f);
    public static Font titleFont = baseFont;
    public static Font labelFont = baseFont;
    public static Font statusFont = baseFont.deriveFont(10f);
    public static Font smallFont = baseFont.deriveFont(10f);
    public static Font headerFont = baseFont.deriveFont(Font.BOLD);

    private final ThemeGradient gradient = new ThemeGradient(selectionBackground);
    private final Palette colors = new Palette();

    ThemeGradient getGradient() {
        return gradient;
    }

    Palette getColors() {
        return colors;
    }

    /**
     * Makes the theme's font and selection colours the look and feel's defaults.
     */
    public void apply() {
        for (String key : new String[] {"Label", "Button", "Table", "Tree", "List", "TextField", "Menu", "MenuItem"}) {
            UIManager.put(key + ".font", baseFont);
        }
        for (String key : new String[] {"Table", "Tree", "List", "TextField"}) {
            UIManager.put(key + ".selectionBackground", selectionBackground);
            UIManager.put(key + ".selectionForeground", selectionForeground);
        }
    }
}
