/*
 * A window registry bound to one screen device that lays out its registered windows within that
 * screen. WindowRegistry calls updateLayout after each add or remove. updateLayout computes the
 * usable area and passes the window list to WindowPlacer.placeAll, all under the shared lock.
 */
package com2;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.SwingConstants;

public class ScreenWindowRegistry extends WindowRegistry<Window, Object> implements SwingConstants{
    protected final GraphicsDevice screen;

    /**
     * Defaults to the primary display of the local graphics environment.
     */
    public ScreenWindowRegistry() {
        this(GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice());
    }

    public ScreenWindowRegistry(GraphicsDevice screen) {
        this.screen = screen;
    }

    public void updateLayout() {
        boolean layoutEnabled = Dialog2.isLayoutEnabled();
        synchronized(this.lock) {
            boolean enabled = layoutEnabled;
            // An empty registry skips the layout entirely.
            if(this.items.size() > 0) {
                Rectangle bounds = this.screen.getDefaultConfiguration().getBounds();
                Rectangle area;
                // Insets are subtracted only when both Registry.useScreenInsets and
                // Dialog2.isLayoutEnabled hold. For example, a 1920x1080 screen with a 40-pixel
                // bottom taskbar gives a 1920x1040 area.
                if(Registry.useScreenInsets()) {
                    Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(this.screen.getDefaultConfiguration());
                    area = new Rectangle(bounds.x + insets.left, bounds.y + insets.top, bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom);
                    if(!enabled) {
                        area = bounds;
                    }
                } else {
                    area = bounds;
                }

                WindowPlacer.placeAll(this.items, area);
            }

        }
    }
}
