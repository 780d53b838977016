/*
 * Adapts a Swing JPopupMenu to MenuSink, so that MenuEntry.buildInto can fill popups. Each entry
 * becomes a freshly built JMenuItem, and separators become native popup separators.
 */
package com2;

import javax.swing.JPopupMenu;

import org.jetbrains.annotations.NotNull;

class PopupMenuSink implements MenuSink
{
    final JPopupMenu menu;

    PopupMenuSink(JPopupMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void addEntry(@NotNull MenuEntry entry)
    {
        this.menu.add(MenuEntry.menuItemOf(entry));
    }

    @Override
    public void addSeparator()
    {
        this.menu.addSeparator();
    }
}
