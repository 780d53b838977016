package com.frame;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JLabel;

/**
 * The title bar's label, which can tell how wide its whole text would be.
 */
class TitleLabel extends JLabel {

    private static final long serialVersionUID = 1L;

    TitleLabel(String text) {
        super(text);
    }

    /**
     * The room the whole text and the insets take in the label's font.
     */
    Dimension getTextSize() {
        FontMetrics metrics = getFontMetrics(getFont());
        Insets insets = getInsets();
        return new Dimension(metrics.stringWidth(getText()) + insets.left + insets.right,
                metrics.getHeight() + insets.top + insets.bottom);
    }
}
