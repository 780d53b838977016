package com2;

import com.painter.DecorationPainter;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Custom item painter that paints the item state in the background.
 */
public class FocusedItemPainter
        extends DecorationPainter<ItemModel>
{
    final ItemModel model;

    /**
     * Constructs a new painter around the {@code list} specified.
     *
     * @param list     the list whose items are to be painted.
     */
    protected FocusedItemPainter(ItemModel list)
    {
        model = list;
    }

    /**
     * Performs the actual painting of the item decorated with its current state
     * and the focus state of the list.
     *
     * @param g            the graphics context for the painting.
     * @param itemRect     the item bounds to be used for painting.
     * @param focusedItem  the item being painted.
     */
    @Override
    public void paint(Graphics2D g, Rectangle itemRect, ItemModel focusedItem)
    {
        ComponentPainter.paint(g, focusedItem, model.stateOf(focusedItem),
                                    ItemModel.componentOf(model).isFocusable() && ItemModel.componentOf(model).isActive() && focused ? SwingColors.focusColor : SwingColors.normalColor,
                                    ItemModel.componentOf(model).getOutlineColor(), true, getDecoration());
    }
}
