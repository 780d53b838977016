package com2;

import com.painter.LabelPainter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Painter that fills a translucent background with round corners before
 * painting the item.
 */
public class RoundedBackgroundPainter<T extends RoundedItem>
    extends LabelPainter<T>
{
    /**
     * Paints the rounded background and then the item specified.
     *
     * @param g   the graphics context for the painting.
     * @param itemRect the bounding rectangle used for painting.
     * @param item panel item to paint.
     */
    @Override
    public void paint(Graphics2D g, Rectangle itemRect, T item)
    {
        Object aaHint = GraphicsState.save(g);

        g.setColor(overlayColor);
        g.fillRoundRect(itemRect.x, itemRect.y, itemRect.width, itemRect.height, arcSize * 2, arcSize * 2);

        GraphicsState.restore(g, aaHint);

        super.paint(g, itemRect, item);
    }

    /**
     * Color used for the overlay color.
     */
    public static Color overlayColor = new Color(255, 255, 255, 178);

    /**
     * Arc size used for the corners.
     */
    public static int arcSize = SwingColors.cornerRadius;
}
