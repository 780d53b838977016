package com2;

import java.awt.event.KeyEvent;

class NextKeyHandler
    implements KeyEventDispatcher2
{
    /** The container whose focused item is changed. */
    final ZOrderContainer owner;

    /** Constructs a new handler for the container specified. */
    NextKeyHandler(ZOrderContainer zOrderContainer)
    {
        owner = zOrderContainer;
    }

    /** Focuses the next item on a matching key, wrapping around to the first one. */
    @Override
    public void dispatch(KeyEvent event)
    {
        String tag = BoxChild.currentTag();
        if ((ZOrderContainer.isHorizontalNav(owner) && KeyBindings.NEXT_HORIZONTAL.matches(event)) ||
            (ZOrderContainer.isVerticalNav(owner) && KeyBindings.NEXT_VERTICAL.matches(event)))
        {
            int focused = owner.getFocusedIndex();

            if (focused == -1)
            {
                // Start with first item
                owner.setFocusedIndex(0);
                if (tag == null)
                    return;
            }

            // Increment selection
            owner.setFocusedIndex( (focused < owner.getItemCount() - 1) ?
                                                    focused + 1 : 0);
        }
    }
}
