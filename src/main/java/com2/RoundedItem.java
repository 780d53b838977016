package com2;

import javax.swing.JLabel;

/**
 * A label item that a {@link RoundedBackgroundPainter} paints on a rounded background.
 */
public class RoundedItem extends JLabel {

    public RoundedItem(String text) {
        super(text);
    }
}
