package unnamed;

import java.awt.Color;
import javax.swing.JComponent;

/**
 * A component and the background that its themed label keeps it in.
 */
class ThemeHolder {

    final JComponent component;
    final Color background;

    ThemeHolder(JComponent component, Color background) {
        this.component = component;
        this.background = background;
    }
}
