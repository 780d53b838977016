/*
 * Base menu node that reports no parent and ignores setParent calls.
 */
package com2;

public abstract class AbstractMenuNode implements MenuNode
{
    @Override
    public MenuNode getParent()
    {
        return null;
    }

    @Override
    public void setParent(MenuNode node)
    {
    }
}
