package com2;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JScrollBar;

/**
 * Painter that paints nothing.
 */
public class EmptyButtonPainter<E extends AbstractButton>
    extends ButtonPainterBase<E>
    implements ButtonComponent<E>
{
    /** Does not do anything. */
    @Override
    public void setButtonState(ButtonState state){}
    
    /**
     * Does not paint anything.
     *
     * @param g        the graphics context for the painting.
     * @param bounds   the bounding rectangle.
     * @param c        the component whose part is being painted.
     */
    @Override
    public void paint(Graphics2D g, Rectangle bounds, E c)
    {}

    /** Does nothing. */
    @Override
    public void setScrollBar(JScrollBar scrollBar) {}
}
