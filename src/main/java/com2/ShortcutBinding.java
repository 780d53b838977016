/*
 * Pairs a display name with the key strokes that trigger it. The single-stroke constructor wraps
 * its stroke in a one-element list from Collections.singletonList.
 */
package com2;

import java.util.Collections;
import java.util.List;

import javax.swing.KeyStroke;

import org.jetbrains.annotations.NotNull;

public class ShortcutBinding
{
    private final String name;
    private final List<KeyStroke> keyStrokes;

    public ShortcutBinding(@NotNull String name, @NotNull KeyStroke keyStroke)
    {
        this(name, Collections.singletonList(keyStroke));
    }

    public ShortcutBinding(@NotNull String name, @NotNull List<KeyStroke> keyStrokes)
    {
        this.name = name;
        // The list is stored as given, so later changes the caller makes to it show through
        // getKeyStrokes and in matching.
        this.keyStrokes = keyStrokes;
    }

    @NotNull
    public String getName()
    {
        return name;
    }

    @NotNull
    public List<KeyStroke> getKeyStrokes()
    {
        return keyStrokes;
    }
}
