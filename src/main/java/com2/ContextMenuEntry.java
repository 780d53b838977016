/*
 * Menu entry tied to an Application, whose enabled check replaces the inherited supplier with a
 * test on the application's selection.
 */
package com2;

import java.awt.event.KeyEvent;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

class ContextMenuEntry extends MenuEntry
{
    final Application owner;

    ContextMenuEntry(Application owner, ShortcutBinding key, Predicate filter)
    {
        super(key, filter);
        this.owner = owner;
    }

    @Override
    public boolean isEnabled(@Nullable KeyEvent event)
    {
        // Any key event counts as enabled; with a null event, as when a menu item is built, it is
        // enabled only while the application has a selection.
        return event != null || Application.getSelection(owner) != null;
    }
}
