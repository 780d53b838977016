package com.painter;

import java.awt.Adjustable;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * The look of a scroll bar: {@link #install} makes it the bar's UI. It paints the track, the thumb, the
 * start and end buttons, then the decorations over the track; while {@link #paintDefaults} is set the track
 * and the buttons have the basic look.
 */
public class ScrollBarPainter<E extends JScrollBar> extends BasicScrollBarUI {

    protected boolean paintDefaults = true;
    protected boolean paintButtons = true;
    public boolean rollover;
    public boolean pressed;
    /**
     * The part of the bar between its buttons, across the whole bar; set at each paint.
     */
    protected Rectangle trackBounds = new Rectangle();

    public void install(E c) {
        c.setUI(this);
    }

    public void uninstall(E c) {
        c.updateUI();
    }

    /**
     * Where the track is painted inside {@link #trackBounds}: inside the bar's border.
     */
    protected Insets getTrackInsets(E c) {
        return c.getInsets();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void paint(Graphics g, JComponent c) {
        E bar = (E) c;
        Graphics2D g2 = (Graphics2D) g;
        Rectangle track = getTrackBounds();
        trackBounds = bar.getOrientation() == Adjustable.VERTICAL
                ? new Rectangle(0, track.y, c.getWidth(), track.height)
                : new Rectangle(track.x, 0, track.width, c.getHeight());
        paintTrack(g2, bar, trackBounds);
        paintThumb(g, c, getThumbBounds());
        paintStartButton(g2, bar, decrButton.getBounds());
        paintEndButton(g2, bar, incrButton.getBounds());
        paintDecorations(g2, trackBounds);
    }

    protected void paintTrack(Graphics2D g, E c, Rectangle r) {
        if (paintDefaults) {
            Insets insets = getTrackInsets(c);
            super.paintTrack(g, c, new Rectangle(r.x + insets.left, r.y + insets.top,
                    r.width - insets.left - insets.right, r.height - insets.top - insets.bottom));
        }
    }

    protected void paintStartButton(Graphics2D g, E c, Rectangle r) {
        if (paintDefaults) {
            ((Button) decrButton).paintDefault(g, r);
        }
    }

    protected void paintEndButton(Graphics2D g, E c, Rectangle r) {
        if (paintDefaults) {
            ((Button) incrButton).paintDefault(g, r);
        }
    }

    /**
     * Paints over the track after everything else: subclasses mark things there; the basic look has none.
     */
    protected void paintDecorations(Graphics2D g, Rectangle r) {
    }

    @Override
    protected JButton createDecreaseButton(int orientation) {
        return new Button(orientation);
    }

    @Override
    protected JButton createIncreaseButton(int orientation) {
        return new Button(orientation);
    }

    /**
     * An arrow button that the bar paints, by its painters or in the basic look, instead of itself.
     */
    static class Button extends BasicArrowButton {

        Button(int direction) {
            super(direction);
        }

        @Override
        public void paint(Graphics g) {
            // the scroll bar paints its buttons
        }

        void paintDefault(Graphics2D g, Rectangle r) {
            Graphics2D button = (Graphics2D) g.create(r.x, r.y, r.width, r.height);
            super.paint(button);
            button.dispose();
        }
    }
}
