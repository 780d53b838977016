package com2;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Small helpers shared by the components and their UI delegates.
 */
public final class ComponentHelper {

    /**
     * Lays the component out as the program's language reads, as the main window is.
     */
    public static void configure(Component c) {
        c.applyComponentOrientation(ComponentOrientation.getOrientation(Locale.getDefault()));
    }

    /**
     * The window that holds the component.
     */
    public static Window windowOf(Component c) {
        return SwingUtilities.getWindowAncestor(c);
    }

    public static boolean isPrimaryButton(MouseEvent e) {
        return SwingUtilities.isLeftMouseButton(e);
    }

    /**
     * The component's bounds in its own coordinates, where its mouse events are reported.
     */
    public static Rectangle boundsOf(Component c) {
        return new Rectangle(0, 0, c.getWidth(), c.getHeight());
    }

    /**
     * Turns text antialiasing on and returns the hints it replaced, for {@link #restoreHints}.
     */
    public static Map<?, ?> saveHints(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        RenderingHints saved = g2.getRenderingHints();
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        return saved;
    }

    public static void restoreHints(Graphics g, Map<?, ?> hints) {
        ((Graphics2D) g).setRenderingHints(hints);
    }
}
