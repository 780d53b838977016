package unnamed;

import java.awt.Color;

/**
 * The program's panel and selection colours.
 */
public class Palette {

    public static Color panelBackground = new Color(238, 238, 238);
    public static Color selectionBackground = new Color(214, 228, 242);
    public static final Color PRIMARY = new Color(70, 130, 200, 150);
    public static final Color SECONDARY = new Color(120, 190, 120, 120);
    public static Color mutedText = Color.GRAY;
    public static Color markerColor = new Color(255, 150, 0);

    public Color getBackground() {
        return panelBackground;
    }

    public Color getFieldColor() {
        return Color.WHITE;
    }

    public int getSelectionRgb() {
        return selectionBackground.getRGB();
    }
}
