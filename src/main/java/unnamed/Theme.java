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

    /**
     * Makes the theme's font and selection colours the look and feel's defaults.
     */
    void apply() {
        for (String key : new String[] {"Label", "Button", "Table", "Tree", "List", "TextField", "Menu", "MenuItem"}) {
            UIManager.put(key + ".font", baseFont);
        }
        for (String key : new String[] {"Table", "Tree", "List", "TextField"}) {
            UIManager.put(key + ".selectionBackground", selectionBackground);
            UIManager.put(key + ".selectionForeground", selectionForeground);
        }
    }
}
