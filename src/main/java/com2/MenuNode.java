/*
 * Tree node that holds menu entries and links upward through a parent reference.
 */
package com2;

import java.util.List;

public interface MenuNode
{
    List<MenuEntry> getEntries();

    MenuNode getParent();

    void setParent(MenuNode node);
}
