package com2;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints a mark across the track for each segment of the owner's text handler.
 */
class TickMarkPainter
    extends com.painter.ScrollBarPainter
{
    final SegmentView owner;

    TickMarkPainter(SegmentView view)
    {
        owner = view;
    }

    /**
     * Paints one mark for every segment, placed by the segment's offset
     * relative to the range of the scroll bar model.
     *
     * @param g the graphics context for the painting.
     * @param r the bounds passed by the painter.
     */
    @Override
    protected void paintDecorations(Graphics2D g, Rectangle r)
    {
        boolean v = Application.isFlag();
        TextHandler textHandler = owner.context.getTextHandler();
        if (textHandler == null)
            return;

        int min = owner.slider.getModel().getMinimum();
        int max = owner.slider.getModel().getMaximum();
        int range = max - min;
        if (range == 0)
            return;

        int height = Math.max(2, trackBounds.height / range);
        g.setColor(unnamed.Palette.markerColor);

        for (Segment segment : textHandler.getSegments())
        {
            int y = segment.getOffset().value * trackBounds.height / range;
            g.fillRect(trackBounds.x, trackBounds.y + y, trackBounds.width, height);

            if (!v)
                break;
        }
    }
}
