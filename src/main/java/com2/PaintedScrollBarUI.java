package com2;

import java.awt.Adjustable;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JScrollBar;

import m.ChartSegment;

/**
 * Scroll bar UI that selects the painters for its buttons and track by
 * orientation and state.
 */
public class PaintedScrollBarUI<E extends JScrollBar>
        extends com.painter.ScrollBarPainter<E>
{
    /**
     * Start button painter of a horizontal bar. Default is {@code null}.
     */
    protected Painter leftArrowPainter = null;

    /**
     * Start button painter of a horizontal bar while {@link #initialized}
     * is set. Default is {@code null}.
     */
    protected Painter leftTrackPainter = null;

    /**
     * End button painter of a horizontal bar. Default is {@code null}.
     */
    protected Painter upArrowPainter = null;

    /**
     * End button painter of a horizontal bar while {@link #initialized}
     * is set. Default is {@code null}.
     */
    protected Painter upTrackPainter = null;

    /**
     * Track painter of a horizontal bar. Default is {@code null}.
     */
    protected Painter rightArrowPainter;

    /**
     * Track painter of a horizontal bar while {@link #initialized} is set
     * and {@link #leftTrackPainter} is present. Default is {@code null}.
     */
    protected Painter rightTrackPainter;

    /**
     * Track painter of a horizontal bar on rollover or press. Default
     * is {@code null}.
     */
    protected Painter downArrowPainter;

    /**
     * Start button painter of a vertical bar. Default is {@code null}.
     */
    protected Painter downTrackPainter;

    /**
     * Start button painter of a vertical bar while {@link #initialized}
     * is set. Default is {@code null}.
     */
    protected Painter thumbPainter;

    /**
     * End button painter of a vertical bar. Default is {@code null}.
     */
    protected Painter thumbFillPainter;

    /**
     * End button painter of a vertical bar while {@link #initialized}
     * is set. Default is {@code null}.
     */
    protected Painter thumbEdgePainter;

    /**
     * Track painter of a vertical bar. Default is {@code null}.
     */
    protected Painter trackPainter;

    /**
     * Track painter of a vertical bar while {@link #initialized} is set
     * and {@link #thumbPainter} is present. Default is {@code null}.
     */
    protected Painter thumbEndPainter;

    /**
     * Track painter of a vertical bar on rollover or press. Default
     * is {@code null}.
     */
    protected Painter thumbMiddlePainter;

    /**
     * The listener registered on the installed scroll bar. Default is {@code null}.
     */
    protected PropertyListener mouseListener;

    /**
     * Flag selecting the alternate painters where they are present.
     */
    protected boolean initialized;

    /**
     * Creates new scroll bar UI with all painters and fields
     * initialized to {@code null} and the flag set
     * to {@code false}.
     */
    public PaintedScrollBarUI()
    {
        super();

        leftArrowPainter = null;
        leftTrackPainter = null;
        upArrowPainter = null;
        upTrackPainter = null;
        rightArrowPainter = null;
        rightTrackPainter = null;
        downArrowPainter = null;
        downTrackPainter = null;
        thumbPainter = null;
        thumbFillPainter = null;
        thumbEdgePainter = null;
        trackPainter = null;
        thumbEndPainter = null;
        thumbMiddlePainter = null;

        initialized = false;

        if (ChartSegment.current() != null)
            ManagedLabelUI.setResourceKey("");
    }

    /**
     * Registers the internal listener on the scroll bar.
     *
     * @param c  the component to install the listener to.
     */
    @Override
    public void install(E c)
    {
        super.install(c);
        paintDefaults = false;
        mouseListener = new ScrollBarMouseListener(this);
        ListenerRegistry.register(c, mouseListener);
    }

    /**
     * Unregisters the internal listener.
     *
     * @param c  the component to uninstall the listener from.
     */
    @Override
    public void uninstall(E c)
    {
        ListenerRegistry.unregister(mouseListener);
        mouseListener = null;
        super.uninstall(c);
    }

    /**
     * Returns the {@link #leftArrowPainter}.
     *
     * @return          the painter.
     */
    public Painter getLeftArrowPainter()
    {
        return leftArrowPainter;
    }

    /**
     * Changes the {@link #leftArrowPainter}.
     *
     * @param painter          the new painter.
     */
    public void setLeftArrowPainter(Painter painter)
    {
        leftArrowPainter = painter;
    }

    public Painter getLeftTrackPainter()
    {
        return leftTrackPainter;
    }

    public void setLeftTrackPainter(Painter painter)
    {
        leftTrackPainter = painter;
    }

    /**
     * Returns the {@link #upArrowPainter}.
     *
     * @return          the painter.
     */
    public Painter getUpArrowPainter()
    {
        return upArrowPainter;
    }

    /**
     * Changes the {@link #upArrowPainter}.
     *
     * @param painter          the new painter.
     */
    public void setUpArrowPainter(Painter painter)
    {
        upArrowPainter = painter;
    }

    public Painter getUpTrackPainter()
    {
        return upTrackPainter;
    }

    public void setUpTrackPainter(Painter painter)
    {
        upTrackPainter = painter;
    }

    /**
     * Returns the {@link #rightArrowPainter}.
     *
     * @return          the painter.
     */
    public Painter getRightArrowPainter()
    {
        return rightArrowPainter;
    }

    /**
     * Changes the {@link #rightArrowPainter}.
     *
     * @param painter          the new painter.
     */
    public void setRightArrowPainter(Painter painter)
    {
        rightArrowPainter = painter;
    }

    public Painter getRightTrackPainter()
    {
        return rightTrackPainter;
    }

    public void setRightTrackPainter(Painter painter)
    {
        rightTrackPainter = painter;
    }

    /**
     * Returns the {@link #downArrowPainter}.
     *
     * @return          the painter.
     */
    public Painter getDownArrowPainter()
    {
        return downArrowPainter;
    }

    /**
     * Changes the {@link #downArrowPainter}.
     *
     * @param painter          the new painter.
     */
    public void setDownArrowPainter(Painter painter)
    {
        downArrowPainter = painter;
    }

    public Painter getDownTrackPainter()
    {
        return downTrackPainter;
    }

    public void setDownTrackPainter(Painter painter)
    {
        downTrackPainter = painter;
    }

    /**
     * @return          the {@link #thumbPainter}.
     */
    public Painter getThumbPainter()
    {
        return thumbPainter;
    }

    /**
     * Changes the {@link #thumbPainter}.
     * @param painter          the new painter.
     */
    public void setThumbPainter(Painter painter)
    {
        thumbPainter = painter;
    }

    /**
     * @return          the {@link #thumbFillPainter}.
     */
    public Painter getThumbFillPainter()
    {
        return thumbFillPainter;
    }

    /**
     * Changes the {@link #thumbFillPainter}.
     *
     * @param painter          the new painter.
     */
    public void setThumbFillPainter(Painter painter)
    {
        thumbFillPainter = painter;
    }

    /**
     * Returns the {@link #thumbEdgePainter}.
     *
     * @return          the painter.
     */
    public Painter getThumbEdgePainter()
    {
        return thumbEdgePainter;
    }

    /**
     * Changes the {@link #thumbEdgePainter}.
     * @param painter          the new painter.
     */
    public void setThumbEdgePainter(Painter painter)
    {
        thumbEdgePainter = painter;
    }


    /**
     * Returns the {@link #trackPainter}.
     *
     * @return          the painter.
     */
    public Painter getTrackPainter()
    {
        return trackPainter;
    }

    /**
     * Changes the {@link #trackPainter}.
     *
     * @param painter          the new painter.
     */
    public void setTrackPainter(Painter painter)
    {
        trackPainter = painter;
    }

    /**
     * Returns the {@link #thumbEndPainter}.
     *
     * @return          the painter.
     */
    public Painter getThumbEndPainter()
    {
        return thumbEndPainter;
    }

    /**
     * Changes the {@link #thumbEndPainter}.
     *
     * @param painter          the new painter.
     */
    public void setThumbEndPainter(Painter painter)
    {
        thumbEndPainter = painter;
    }

    /**
     * Returns the {@link #thumbMiddlePainter}.
     *
     * @return          the painter.
     */
    public Painter getThumbMiddlePainter()
    {
        return thumbMiddlePainter;
    }

    /**
     * Changes the {@link #thumbMiddlePainter}.
     *
     * @param painter          the new painter.
     */
    public void setThumbMiddlePainter(Painter painter)
    {
        thumbMiddlePainter = painter;
    }

    /**
     * Paints the start button of the scroll bar with the painter
     * chosen by {@link #selectStartPainter}, if buttons are painted.
     *
     * @param g        the graphics context for the painting.
     * @param c        the scroll bar.
     * @param r        the rectangle that is used for painting the button.
     */
    @Override
    protected void paintStartButton(Graphics2D g, E c, Rectangle r)
    {
        if (paintButtons)
        {
            Painter painter = selectStartPainter(c);
            if (painter != null)
            {
                painter.paint(g, r);
            }
        }
    }

    /**
     * Selects the painter which should be used to paint the start button,
     * based on the orientation of the scroll bar and {@link #initialized}.
     *
     * @param c the component used to determine the painter.
     * @return the painter that should be used for painting
     */
    protected Painter selectStartPainter(E c)
    {
        if (c.getOrientation() == Adjustable.HORIZONTAL)
        {
            if (!initialized || leftTrackPainter == null)
                return leftArrowPainter;
            else
                return leftTrackPainter;
        }
        else
        {
            if (!initialized || thumbPainter == null)
                return downTrackPainter;
            else
                return thumbPainter;
        }
    }

    /**
     * Paints the end button of the scroll bar with the painter
     * chosen by {@link #selectEndPainter}, if buttons are painted.
     *
     * @param g        the graphics context for the painting.
     * @param c        the scroll bar.
     * @param r        the rectangle that is used for painting the button.
     */
    @Override
    protected void paintEndButton(Graphics2D g, E c, Rectangle r)
    {
        if (paintButtons)
        {
            Painter painter = selectEndPainter(c);
            if (painter != null)
            {
                painter.paint(g, r);
            }
        }
    }

    /**
     * Selects the painter which should be used to paint the end button,
     * based on the orientation of the scroll bar and {@link #initialized}.
     *
     * @param c the component used to determine the painter.
     * @return the painter that should be used for painting
     */
    protected Painter selectEndPainter(E c)
    {
        if (c.getOrientation() == Adjustable.HORIZONTAL)
        {
            if (!initialized || upTrackPainter == null)
                return upArrowPainter;
            else
                return upTrackPainter;
        }
        else
        {
            if (!initialized || thumbEdgePainter == null)
                return thumbFillPainter;
            else
                return thumbEdgePainter;
        }
    }

    /**
     * Paints the scrollbar's track inside its insets with the painter
     * chosen by {@link #selectTrackPainter}.
     *
     * @param g      the graphics context for the painting.
     * @param c      the scroll bar.
     * @param r the rectangle that is used for painting the track.
     */
    @Override
    protected void paintTrack(Graphics2D g, E c, Rectangle r)
    {
        Painter painter = selectTrackPainter(c);
        if (painter != null)
        {
            Insets insets = getTrackInsets(c);
            painter.paint(g, r.x + insets.left, r.y + insets.top,
                          r.width - insets.left - insets.right,
                          r.height - insets.top - insets.bottom);
        }
    }

    /**
     * Selects the painter which should be used to paint the scroll bar
     * track. The constraints used for selecting the painter are:
     *
     * <ul>
     *   <li>orientation of the scroll bar;
     *   <li>rollover or press state;
     *   <li>the {@link #initialized} flag.
     * </ul>
     *
     * @param c the component used to determine the painter.
     * @return the painter that should be used for painting
     */
    protected Painter selectTrackPainter(E c)
    {
        if (c.getOrientation() == Adjustable.HORIZONTAL)
        {
            if ((rollover || pressed) && downArrowPainter != null)
                return downArrowPainter;

            if (!initialized || leftTrackPainter == null)
                return rightArrowPainter;
            else
                return rightTrackPainter;
        }
        else
        {
            if ((rollover || pressed) && thumbMiddlePainter != null)
                return thumbMiddlePainter;

            if (!initialized || thumbPainter == null)
                return trackPainter;
            else
                return thumbEndPainter;
        }
    }
}
