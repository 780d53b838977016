/*
 * Forwards each resize or move event to the owner's applyBounds, passing the stored component and
 * the rectangle that the supplier currently gives.
 */
package com2;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class BoundsListener extends ComponentAdapter
{
    final Component component;
    final ValueSupplier source;
    final BoundsTarget owner;

    BoundsListener(BoundsTarget boundsTarget, Component component,
            ValueSupplier source)
    {
        owner = boundsTarget;
        this.component = component;
        this.source = source;
    }

    @Override
    public void componentResized(ComponentEvent event)
    {
        // The supplied value must be a Rectangle or null; any other type throws ClassCastException
        // here.
        owner.applyBounds(component, (Rectangle)source.get());
    }

    @Override
    public void componentMoved(ComponentEvent event)
    {
        owner.applyBounds(component, (Rectangle)source.get());
    }
}
