package com2;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

/**
 * Small helpers shared by the components and their UI delegates.
 */
public final class ComponentHelper {

    private static final Map<Component, String> styles = new WeakHashMap<>();

    /**
     * Lays the component out as the program's language reads, as the main window is.
     */
    public static void configure(Component c) {
        c.applyComponentOrientation(ComponentOrientation.getOrientation(Locale.getDefault()));
    }

    /** Whether c lies inside ancestor (or is it); false for no component. */
    public static boolean isAncestor(Component ancestor, Component c) {
        return c != null && SwingUtilities.isDescendingFrom(c, ancestor);
    }

    /**
     * The window that holds the component.
     */
    public static Window windowOf(Component c) {
        return SwingUtilities.getWindowAncestor(c);
    }

    public static boolean hasFocus(Component c) {
        return c.isFocusOwner();
    }

    /**
     * The size that holds every one of the components at its preferred size.
     */
    public static Dimension getLargestSize(Component[] components) {
        Dimension size = new Dimension(0, 0);
        for (Component c : components) {
            size = merge(size, c.getPreferredSize());
        }
        return size;
    }

    /**
     * The size with the extra room added on both axes.
     */
    public static Dimension combine(Dimension size, Dimension extra) {
        return new Dimension(size.width + extra.width, size.height + extra.height);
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

    public static boolean isPopupTrigger(MouseEvent e) {
        return e.isPopupTrigger();
    }

    public static boolean isCtrlDown(InputEvent e) {
        return e.isControlDown();
    }

    public static boolean isAltDown(InputEvent e) {
        return e.isAltDown();
    }

    public static boolean isShiftDown(InputEvent e) {
        return e.isShiftDown();
    }

    /** The window the component is in, or the component itself when it is a window. */
    public static Window getWindow(Component c) {
        return c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
    }

    /** Whether the window is one that Swing opened to show a popup in. */
    public static boolean isPopupWindow(Window window) {
        return window != null && window.getType() == Window.Type.POPUP;
    }

    public static FontMetrics getFontMetrics(JComponent c, Graphics g, Font font) {
        return c != null ? c.getFontMetrics(font) : g.getFontMetrics(font);
    }

    /** A press of the primary button that is no popup trigger may start a drag. */
    public static boolean isDragTrigger(MouseEvent e) {
        return SwingUtilities.isLeftMouseButton(e) && !e.isPopupTrigger();
    }

    public static void drawString(Graphics2D g, String text, int x, int y) {
        g.drawString(text, x, y);
    }

    /** Draws the text with the character at the mnemonic index underlined (none when it is -1). */
    public static void drawMnemonicString(Graphics g, String text, int mnemonicIndex, int x, int y) {
        BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex, x, y);
    }

    /**
     * Lays the component out as {@link #configure} does and gives it the default style, which {@link #getStyle}
     * returns from then on.
     */
    public static void install(Component c) {
        configure(c);
        styles.put(c, "default");
    }

    /** The style the component was installed with, or null when it never was. */
    public static String getStyle(Component c) {
        return styles.get(c);
    }

    /**
     * Whether the component has a border of its own, one that a UI delegate must keep: any but none and the look
     * and feel's.
     */
    public static boolean hasOwnBorder(JComponent c) {
        Border border = c.getBorder();
        return border != null && !(border instanceof UIResource);
    }

    /** The larger width and the larger height of the two sizes. */
    public static Dimension merge(Dimension a, Dimension b) {
        return new Dimension(Math.max(a.width, b.width), Math.max(a.height, b.height));
    }

    /**
     * Runs the task now when called on the Swing thread, else later on it.
     */
    public static void runOnEventThread(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }

    /** Whether the platform's menu shortcut key (Control; Command on macOS) is held. */
    public static boolean isPrimaryModifier(InputEvent e) {
        return (e.getModifiersEx() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx()) != 0;
    }

    /** Whether the other one of Control and Meta, the one that is not the menu shortcut key, is held. */
    public static boolean isSecondaryModifier(InputEvent e) {
        int shortcut = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
        return (e.getModifiersEx() & (shortcut == InputEvent.META_DOWN_MASK ? InputEvent.CTRL_DOWN_MASK : InputEvent.META_DOWN_MASK)) != 0;
    }
}
