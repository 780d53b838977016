package com2;

import java.awt.Graphics;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A tab of a {@link LayoutContainer}: highlighted while the mouse is over it, underlined while
 * selected; its action listener is told when it is pressed.
 */
public class Platform extends JLabel {

    private final ActionListener actionListener;
    private boolean hovered;
    boolean selected;

    public Platform(String title, ActionListener actionListener) {
        super(title);
        this.actionListener = actionListener;
        setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
        addMouseListener(new TabHoverHandler(this));
    }

    /** The name of the system the program runs on (os.name). */
    public static String current() {
        return System.getProperty("os.name");
    }

    ActionListener getActionListener() {
        return actionListener;
    }

    static void setHovered(Platform tab, boolean hovered) {
        tab.hovered = hovered;
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (hovered) {
            g.setColor(Palette2.fillColor);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        if (selected) {
            g.setColor(Palette2.accentColor);
            g.fillRect(0, getHeight() - 3, getWidth(), 3);
        }
        super.paintComponent(g);
    }
}
