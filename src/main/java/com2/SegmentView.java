package com2;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * The terminal text view with a scroll bar over its history and screen lines; the scroll bar marks the
 * lines where the view's text handler finds its text.
 */
public class SegmentView extends JPanel {

    final Application context;
    final JScrollBar slider = new JScrollBar(JScrollBar.VERTICAL);

    SegmentView(Application context) {
        super(new BorderLayout());
        this.context = context;
        add(context, BorderLayout.CENTER);
        add(slider, BorderLayout.EAST);
        new TickMarkPainter(this).install(slider);
        // The bar also reports the range that refresh() gives it; only a moved value scrolls the view.
        slider.addAdjustmentListener(e -> {
            if (e.getValue() != context.scrollOffset) {
                Application.scrollBy(context, e.getValue() - context.scrollOffset);
            }
        });
    }

    /**
     * Fits the scroll bar to the lines there are now and paints the text again, on the Swing thread.
     */
    public void refresh() {
        SwingUtilities.invokeLater(() -> {
            TerminalTextBuffer buffer = Application.getTextBuffer(context);
            slider.setValues(context.scrollOffset, context.termSize.getRows(), -buffer.history.size(), buffer.getLineCount());
            context.repaint();
            slider.repaint();
        });
    }

    /**
     * Whether the view shows the last lines, so that new text keeps them in view.
     */
    boolean isTracking() {
        return context.scrollOffset == 0;
    }

    /**
     * Gives the focus to the part of the view that had it last.
     */
    @Override
    public boolean requestFocusInWindow() {
        return (context.activeComponent == null ? context : context.activeComponent).requestFocusInWindow();
    }
}
