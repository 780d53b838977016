package com2;

import java.awt.event.KeyEvent;

class PreviousKeyHandler
    implements KeyEventDispatcher2
{
    /** The container whose focused item is changed. */
    final ZOrderContainer owner;

    /** Constructs a new handler for the container specified. */
    PreviousKeyHandler(ZOrderContainer zOrderContainer)
    {
        owner = zOrderContainer;
    }

    /** Focuses the previous item on a matching key, wrapping around to the last one. */
    @Override
    public void dispatch(KeyEvent event)
    {
        String tag = BoxChild.currentTag();
        if ((ZOrderContainer.isHorizontalNav(owner) && KeyBindings.PREVIOUS_HORIZONTAL.matches(event)) ||
            (ZOrderContainer.isVerticalNav(owner) && KeyBindings.PREVIOUS_VERTICAL.matches(event)))
        {
            int focused = owner.getFocusedIndex();

            if (focused == -1)
            {
                owner.setFocusedIndex(owner.getItemCount() - 1);
                if (tag == null)
                    return;
            }

            // Decrement selection
            owner.setFocusedIndex( (focused > 0) ?
                                                    focused - 1 : owner.getItemCount() - 1);
        }
    }
}
