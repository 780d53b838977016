package com2;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * A bar with its items at even steps along it, each marked by a dot and labelled beside it; its
 * {@link LabelStackLayout} places the labels and gives its size.
 */
public class SliderBar extends JComponent {

    private static final long serialVersionUID = 1L;
    private static String sentinel;

    final List<ComponentHolder> items = new ArrayList<ComponentHolder>();
    /** 0 (SwingConstants.HORIZONTAL) lays the items out left to right, any other value top to bottom. */
    int layoutOrientation;
    /** Where labels go: TOP or LEADING above a horizontal bar, LEFT (or LEADING, TRAILING by orientation) left of a vertical one. */
    int labelPosition;
    /** The diameter of an item's dot. */
    int labelSize = 10;
    int labelGap = 4;
    int itemGap = 2;
    int spacing = 8;
    int edgeMargin;
    Insets insets = new Insets(4, 4, 4, 4);
    boolean measureItems = true;

    public SliderBar(int layoutOrientation, int labelPosition, String... labels) {
        this.layoutOrientation = layoutOrientation;
        this.labelPosition = labelPosition;
        setLayout(new LabelStackLayout(this));
        for (String label : labels) {
            ComponentHolder item = new ComponentHolder(label);
            items.add(item);
            add(item.getComponent());
        }
    }

    static String getSentinel() {
        return sentinel;
    }

    ComponentHolder getItem(int i) {
        return items.get(i);
    }

    boolean labelsBefore() {
        return labelPosition == SwingConstants.TOP || labelPosition == SwingConstants.LEFT
                || labelPosition == SwingConstants.LEADING;
    }

    /**
     * The centre of item i's dot: items spread evenly between the edge margins, the bar on the side away from
     * the labels.
     */
    Point getItemLocation(int i) {
        boolean horizontal = layoutOrientation == SwingConstants.HORIZONTAL;
        int length = horizontal ? getWidth() - insets.left - insets.right : getHeight() - insets.top - insets.bottom;
        int span = length - 2 * edgeMargin;
        int along = edgeMargin + (items.size() > 1 ? span * i / (items.size() - 1) : span / 2);
        int across = labelGap + labelSize / 2;
        if (horizontal) {
            return new Point(insets.left + along, labelsBefore() ? getHeight() - insets.bottom - across : insets.top + across);
        }
        return new Point(labelsBefore() ? getWidth() - insets.right - across : insets.left + across, insets.top + along);
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (items.isEmpty()) {
            return;
        }
        Point first = getItemLocation(0), last = getItemLocation(items.size() - 1);
        g.setColor(Palette2.foregroundColor);
        g.drawLine(first.x, first.y, last.x, last.y);
        for (int i = 0; i < items.size(); i++) {
            Point p = getItemLocation(i);
            g.fillOval(p.x - labelSize / 2, p.y - labelSize / 2, labelSize, labelSize);
        }
    }
}
