package com2;

import java.awt.Component;

import unnamed.TextLabel;

/**
 * Holds a single component.
 */
public class ComponentHolder
{
    /** The held component. */
    private Component component;

    /** Constructs a new holder without a component. */
    public ComponentHolder()
    {
        this((Component) null);
    }

    /** Constructs a new holder for a new text label with the text specified. */
    public ComponentHolder(String text)
    {
        this(new TextLabel(text));
    }

    /** Constructs a new holder for the component specified. */
    public ComponentHolder(Component component)
    {
        setComponent(component);
    }

    /** Returns the held component. */
    public Component getComponent()
    {
        return component;
    }

    /**
     * Sets the held component to the component specified.
     */
    public void setComponent(Component component)
    {
        this.component = component;
    }
}
