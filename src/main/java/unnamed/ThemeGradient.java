package unnamed;

import java.awt.Color;

/**
 * The colour a theme's gradients run to.
 */
public class ThemeGradient {

    final Color color;

    public ThemeGradient(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
