package unnamed;

import java.awt.Color;

/**
 * The program's panel and selection colours.
 */
public class Palette {

    public static Color panelBackground = new Color(238, 238, 238);
    public static Color selectionBackground = new Color(214, 228, 242);

    public int getSelectionRgb() {
        return selectionBackground.getRGB();
    }
}
