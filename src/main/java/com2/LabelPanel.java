package com2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A slider over whole steps from min to max, each step labelled under the track. On a steps axis
 * the thumb snaps to a step; on a fractions axis it also keeps the part between steps.
 */
public class LabelPanel extends JComponent {

    /** How the thumb takes a dragged position. */
    public enum Axis {
        steps, fractions
    }

    private static final int INSET = 10;
    private static String sliderMarker;

    final Axis axis;
    final int min, max;
    boolean dragging;
    int value;
    float fraction;

    public LabelPanel(int min, int max, Axis axis) {
        this.min = min;
        this.max = max;
        this.axis = axis;
        for (int i = min; i <= max; i++) {
            add(new JLabel(String.valueOf(i), SwingConstants.CENTER));
        }
        setPreferredSize(new Dimension(300, 40));
        addComponentListener(new ResizeAdapter(this));
        SliderMouseHandler mouse = new SliderMouseHandler(this);
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    static String sliderMarker() {
        return sliderMarker;
    }

    boolean isActive() {
        return max > min;
    }

    /** The value under x on the track, kept within min and max. */
    float valueAt(Point p) {
        float f = min + (p.x - INSET) * (max - min) / (float) Math.max(1, getWidth() - 2 * INSET);
        return Math.max(min, Math.min(max, f));
    }

    void setValue(int value) {
        this.value = value;
        this.fraction = 0;
        repaint();
    }

    void setFraction(float fraction) {
        this.fraction = fraction;
        repaint();
    }

    private int xOf(float v) {
        return INSET + Math.round((v - min) * (getWidth() - 2 * INSET) / Math.max(1, max - min));
    }

    /** Centres each step's label under its place on the track. */
    void updateLayout() {
        for (int i = 0; i < getComponentCount(); i++) {
            getComponent(i).setBounds(xOf(min + i) - 15, 18, 30, 18);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(SliderDefaults.trackColor);
        g.fillRect(INSET, 8, getWidth() - 2 * INSET, 3);
        g.setColor(Palette2.accentColor);
        g.fillOval(xOf(value + fraction) - 6, 3, 12, 12);
    }
}
