package com2;

import com.painter.LabelPainter;

import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JLabel;

/**
 * Label UI with a normal and an emphasized painter; the painter for the
 * current state paints the label's background.
 */
public class ManagedLabelUI<E extends JLabel>
    extends LabelPainter<E>
{
    /**
     * Flag indicating whether an opaque label fills its background with its
     * background color instead of using a painter. Default value is false.
     */
    protected boolean fillBackground = false;

    /**
     * Flag indicating whether the component is emphasized. Default value is false.
     */
    protected boolean emphasized = false;

    /**
     * The painter used in the normal state. Default is {@code null}.
     */
    protected Painter normalPainter = null;

    /**
     * The painter used while {@link #selected} is set, if present. Default is {@code null}.
     */
    protected Painter emphasizedPainter = null;

    /**
     * The listener registered on the installed label.
     */
    protected PropertyListener listener;

    /**
     * Flag indicating whether the label is selected; while set, the emphasized
     * painter is used if present.
     */
    protected boolean selected = false;

    static
    {
        if (getResourceKey() == null)
            setResourceKey("");
    }

    /** Create a new label UI with no painter specified. */
    public ManagedLabelUI()
    {
    }

    /**
     * Constructs a new label UI with the {@code normalPainter} specified
     * for the {@linkplain #normalPainter normal state} of the item.
     *
     * @param normalPainter    the painter to be used for the normal state.
     */
    public ManagedLabelUI(Painter normalPainter)
    {
        setNormalPainter(normalPainter);
    }

    /**
     * Constructs a new label UI with the {@code normalPainter} and {@code emphasizedPainter }
     * painters specified.
     *
     * @param normalPainter       the painter to be used for the normal state.
     * @param emphasizedPainter   the painter to be used for the emphasized state.
     */
    public ManagedLabelUI(Painter normalPainter, Painter emphasizedPainter)
    {
        setNormalPainter(normalPainter);
        setEmphasizedPainter(emphasizedPainter);
    }

    /**
     * Overridden to register the internal listener on the label.
     *
     * @param  component  component to install UI on.
     */
    @Override
    public void install(E component)
    {
        super.install(component);
        listener = new LabelStateListener(this);
        ListenerRegistry.register(component, listener);
    }

    /**
     * Overridden to unregister the internal listener.
     *
     * @param  component  component to uninstall UI from.
     */
    @Override
    public void uninstall(E component)
    {
        ListenerRegistry.unregister(listener);
        listener = null;
        super.uninstall(component);
    }

    /**
     * Returns the current state of the fill background flag.
     *
     * @return  the current state of the fill background flag.
     */
    public boolean isFillBackground()
    {
        return fillBackground;
    }

    /**
     * Changes the fill background flag to the {@code flagValue} specified.
     * If the flagValue has changed, the component is updated.
     *
     * @param flagValue    the new value of the fillBackground flag.
     */
    public void setFillBackground(boolean flagValue)
    {
        if (fillBackground != flagValue)
        {
            fillBackground = flagValue;
            updateComponent();
        }
    }

    /**
     * Returns the current state of the emphasized flag.
     *
     * @return  the current state of the emphasized flag.
     */
    public boolean isEmphasized()
    {
        return emphasized;
    }

    /**
     * Changes the emphasized flag to the {@code flagValue} specified.
     * If the flagValue has changed, the component is updated.
     *
     * @param flagValue    the new value of the emphasized flag.
     */
    public void setEmphasized(boolean flagValue)
    {
        if (emphasized != flagValue)
        {
            emphasized = flagValue;
            updateComponent();
        }
    }

    /**
     * Returns the painter used in the normal state.
     *
     * @return painter interface used for painting.
     */
    public Painter getNormalPainter()
    {
        return normalPainter;
    }

    /**
     * Sets the painter used in the normal state. The component is updated
     * unless the background is filled or the label is both emphasized and selected.
     *
     * @param normalPainter   the painter used for the normal state.
     */
    public void setNormalPainter(Painter normalPainter)
    {
        this.normalPainter = normalPainter;
        if (!fillBackground && (!emphasized || !selected))
            updateComponent();
    }

    /**
     * Returns the painter used while the label is selected.
     *
     * @return painter interface used for painting when selected.
     */
    public Painter getEmphasizedPainter()
    {
        return emphasizedPainter;
    }

    /**
     * Sets the painter used while the label is selected. The component is
     * updated if the background is not filled and the label is emphasized and selected.
     *
     * @param emphasizedPainter   the painter used when selected.
     */
    public void setEmphasizedPainter(Painter emphasizedPainter)
    {
        this.emphasizedPainter = emphasizedPainter;
        if (!fillBackground && emphasized && selected)
            updateComponent();
    }

    /**
     * Returns the insets of the active painter unless the background is
     * filled or there is no painter; otherwise the insets of the superclass.
     *
     * @param  component  the label.
     * @return the label's insets.
     * @see Painter#getInsets
     */
    @Override
    public Insets getInsets(E component)
    {
        Painter activePainter = getActivePainter();
        return !fillBackground && activePainter != null ?
                activePainter.getInsets() : super.getInsets(component);
    }

    /**
     * Fills the background of an opaque label if requested, otherwise paints
     * the active painter, then paints the label.
     * @param g        the graphics context for the painting.
     * @param bounds   the bounds to paint in.
     * @param c        the component whose part is being painted.
     */
    @Override
    public void paint(Graphics2D g, Rectangle bounds, E c)
    {
        if (fillBackground && c.isOpaque())
        {
            g.setPaint(c.getBackground());
            g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        }

        if (!fillBackground)
        {
            Painter painter = getActivePainter();
            if (painter != null)
                painter.paint(g, bounds);
        }

        super.paint(g, bounds, c);
    }

    /**
     * Returns the painter that should be used for painting.
     *
     * @return the painter that should be used for painting, based on the current selection state.
     */
    protected Painter getActivePainter()
    {
        return (selected && (emphasizedPainter != null)) ? emphasizedPainter : normalPainter;
    }

    public static void setResourceKey(String text)
    {
        resourceKey = text;
    }

    public static String getResourceKey()
    {
        return resourceKey;
    }

    private static String resourceKey;
}
