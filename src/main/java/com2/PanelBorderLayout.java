package com2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * The geometry of a {@link ConfigurableLayout} for one layout pass. Along the four edges of the container run
 * bands of small components: a top and a bottom row, a left and a right column, each packed from its start
 * ("top-start", "left-start", ...) and from its end ("top-end", "left-end", ...). Inside the bands, five large
 * components sit as in a border layout: "top", "bottom", "left", "right" and "center". The labels are those
 * the components were added with.
 */
public class PanelBorderLayout {

    public final Rectangle area;
    public final int vgap;
    public final List<Component> northComponents = new ArrayList<Component>(), southComponents = new ArrayList<Component>(),
            bottomWestComponents = new ArrayList<Component>(), bottomEastComponents = new ArrayList<Component>(),
            westComponents = new ArrayList<Component>(), eastComponents = new ArrayList<Component>(),
            centerWestComponents = new ArrayList<Component>(), centerEastComponents = new ArrayList<Component>();
    public Component topComponent, leftComponent, rightComponent, bottomComponent, centerComponent;
    /** The sizes of the whole top row, bottom row, left and right column. */
    public final Dimension middleSize, totalSize, centerSize, centerColumnSize;
    /** The sizes of the end groups of the same rows and columns. */
    public final Dimension southSize, bottomEastSize, eastSize, centerEastSize;
    public final boolean hasTopRow, hasBottomRow, hasMiddleRow, hasCenterRow;
    /** The bands: the top and bottom rows between the columns, the left and right columns between the rows. */
    public final Rectangle northBounds, southBounds, westBounds, eastBounds;
    public final Rectangle topBounds, bottomBounds, leftBounds, rightBounds, centerBounds;

    public PanelBorderLayout(ConfigurableLayout layout, Container parent) {
        Insets insets = parent.getInsets(), outer = layout.getOuterMargin(), padding = layout.getPadding();
        area = new Rectangle(insets.left + outer.left, insets.top + outer.top,
                parent.getWidth() - insets.left - insets.right - outer.left - outer.right,
                parent.getHeight() - insets.top - insets.bottom - outer.top - outer.bottom);
        vgap = layout.getGap();
        for (Component c : parent.getComponents()) {
            String label = String.valueOf(layout.getComponentLabels().get(c));
            switch (label) {
            case "top-start": northComponents.add(c); break;
            case "top-end": southComponents.add(c); break;
            case "bottom-start": bottomWestComponents.add(c); break;
            case "bottom-end": bottomEastComponents.add(c); break;
            case "left-start": westComponents.add(c); break;
            case "left-end": eastComponents.add(c); break;
            case "right-start": centerWestComponents.add(c); break;
            case "right-end": centerEastComponents.add(c); break;
            case "top": topComponent = c; break;
            case "bottom": bottomComponent = c; break;
            case "left": leftComponent = c; break;
            case "right": rightComponent = c; break;
            default: centerComponent = c;
            }
        }
        southSize = size(southComponents, true);
        middleSize = join(size(northComponents, true), southSize, true);
        bottomEastSize = size(bottomEastComponents, true);
        totalSize = join(size(bottomWestComponents, true), bottomEastSize, true);
        eastSize = size(eastComponents, false);
        centerSize = join(size(westComponents, false), eastSize, false);
        centerEastSize = size(centerEastComponents, false);
        centerColumnSize = join(size(centerWestComponents, false), centerEastSize, false);
        hasTopRow = !northComponents.isEmpty() || !southComponents.isEmpty();
        hasBottomRow = !bottomWestComponents.isEmpty() || !bottomEastComponents.isEmpty();
        hasMiddleRow = !westComponents.isEmpty() || !eastComponents.isEmpty();
        hasCenterRow = !centerWestComponents.isEmpty() || !centerEastComponents.isEmpty();
        int top = hasTopRow ? middleSize.height + padding.top + padding.bottom : 0;
        int bottom = hasBottomRow ? totalSize.height + padding.top + padding.bottom : 0;
        int left = hasMiddleRow ? centerSize.width + padding.left + padding.right : 0;
        int right = hasCenterRow ? centerColumnSize.width + padding.left + padding.right : 0;
        northBounds = new Rectangle(area.x + left, area.y, area.width - left - right, top);
        southBounds = new Rectangle(area.x + left, area.y + area.height - bottom, area.width - left - right, bottom);
        westBounds = new Rectangle(area.x, area.y + top, left, area.height - top - bottom);
        eastBounds = new Rectangle(area.x + area.width - right, area.y + top, right, area.height - top - bottom);
        Insets inner = layout.getInnerMargin();
        Rectangle rest = new Rectangle(area.x + left + inner.left, area.y + top + inner.top,
                area.width - left - right - inner.left - inner.right, area.height - top - bottom - inner.top - inner.bottom);
        topBounds = cut(rest, topComponent, 0);
        bottomBounds = cut(rest, bottomComponent, 1);
        leftBounds = cut(rest, leftComponent, 2);
        rightBounds = cut(rest, rightComponent, 3);
        centerBounds = rest;
    }

    /**
     * The size of a group along a row (widths add up, with the gap between) or a column (heights add up).
     */
    private Dimension size(List<Component> group, boolean row) {
        Dimension size = new Dimension(0, 0);
        for (Component c : group) {
            Dimension ps = c.getPreferredSize();
            if (row) {
                size.width += (size.width > 0 ? vgap : 0) + ps.width;
                size.height = Math.max(size.height, ps.height);
            } else {
                size.height += (size.height > 0 ? vgap : 0) + ps.height;
                size.width = Math.max(size.width, ps.width);
            }
        }
        return size;
    }

    private Dimension join(Dimension start, Dimension end, boolean row) {
        return row ? new Dimension(start.width + (start.width > 0 && end.width > 0 ? vgap : 0) + end.width,
                Math.max(start.height, end.height))
                : new Dimension(Math.max(start.width, end.width),
                        start.height + (start.height > 0 && end.height > 0 ? vgap : 0) + end.height);
    }

    /**
     * Takes the component's strip off a side of the rest (0 top, 1 bottom, 2 left, 3 right), with the gap
     * before the rest; returns the strip, or an empty one without a component.
     */
    private Rectangle cut(Rectangle rest, Component c, int side) {
        if (c == null) {
            return new Rectangle();
        }
        Dimension ps = c.getPreferredSize();
        Rectangle strip = new Rectangle(rest);
        if (side < 2) {
            strip.height = Math.min(ps.height, rest.height);
            strip.y = side == 0 ? rest.y : rest.y + rest.height - strip.height;
            rest.height = Math.max(0, rest.height - strip.height - vgap);
            rest.y += side == 0 ? strip.height + vgap : 0;
        } else {
            strip.width = Math.min(ps.width, rest.width);
            strip.x = side == 2 ? rest.x : rest.x + rest.width - strip.width;
            rest.width = Math.max(0, rest.width - strip.width - vgap);
            rest.x += side == 2 ? strip.width + vgap : 0;
        }
        return strip;
    }
}
