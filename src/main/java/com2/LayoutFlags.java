package com2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A button drawn by hand: a left click, or the select or close key let go, tells its action listeners. An armed
 * button fires on the press already. It lights up under the mouse. Its static members are shared flags of the
 * layout actions and the label painting.
 */
public class LayoutFlags extends JComponent {

    private final String text;
    final boolean armed;
    boolean hover;

    public LayoutFlags(String text, boolean armed) {
        this.text = text;
        this.armed = armed;
        setPreferredSize(new Dimension(120, 26));
        setFocusable(true);
        ButtonMouseAdapter mouse = new ButtonMouseAdapter(this);
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        addKeyListener(new ConfirmKeyAdapter(this));
        addAncestorListener(new AncestorStateListener(this));
    }

    public void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }

    void activate() {
        ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, text);
        for (ActionListener l : listenerList.getListeners(ActionListener.class)) {
            l.actionPerformed(e);
        }
    }

    void setHover(boolean hover) {
        updateState(hover);
    }

    /** Shows the button lit or not; once moved, shown or hidden, it is not lit until the mouse comes back. */
    void updateState(boolean hover) {
        this.hover = hover;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(UIManager.getColor(hover ? "Button.select" : "Button.background"));
        g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 8, 8);
        g.setColor(isEnabled() ? getForeground() : UIManager.getColor("Button.disabledText"));
        g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 8, 8);
        g.drawString(text, (getWidth() - g.getFontMetrics().stringWidth(text)) / 2,
                (getHeight() + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
    }

    private static boolean active;

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    private static boolean stopEarly;
    // Starts true: the label UI's line painting goes on to the next run only while it is set.
    private static boolean keepGoing = true;

    public static boolean stopEarly() {
        return stopEarly;
    }

    public static void setStopEarly(boolean value) {
        stopEarly = value;
    }

    public static boolean keepGoing() {
        return keepGoing;
    }

    public static void setKeepGoing(boolean value) {
        keepGoing = value;
    }
}
