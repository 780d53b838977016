package com2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.DefaultHighlighter;

/**
 * A one-line text editor that can show a hint while it is empty and hold an accessory component (a button
 * or a panel of them) at its right edge, inside the field.
 */
public class TextEditorView extends JTextField {

    private static final long serialVersionUID = 1L;

    private String hint;
    private JComponent accessory;
    private int displayMode = 1;

    public TextEditorView() {
        super();
    }

    public TextEditorView(int columns) {
        super(columns);
    }

    public void setEditingEnabled(boolean enabled) {
        setEditable(enabled);
    }

    /**
     * Without selection, no selected text is shown (the field has no highlighter).
     */
    public void setSelectionEnabled(boolean enabled) {
        setHighlighter(enabled ? new DefaultHighlighter() : null);
    }

    /**
     * @param opaque false lets the background behind the field (a table's row, say) show through
     */
    public TextEditorView(boolean opaque) {
        super();
        setOpaque(opaque);
    }

    public void setTextAlignment(int alignment) {
        setHorizontalAlignment(alignment);
    }

    public void setPadding(int top, int left, int bottom, int right) {
        setMargin(new Insets(top, left, bottom, right));
    }

    /** Drags and copies from the field hand on what the support holds instead of the text. */
    public void setDropSupport(DropSupport support) {
        setTransferHandler(support);
    }

    public void setHint(String hint) {
        this.hint = hint;
        repaint();
    }

    /**
     * Sets when the hint shows while the field is empty: 0, always; any other mode, only while it has not the focus.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        repaint();
    }

    /**
     * Puts the component at the right edge inside the field (null takes the last one away); the text stops
     * before it.
     */
    public void setAccessory(JComponent accessory) {
        if (this.accessory != null) {
            remove(this.accessory);
        }
        this.accessory = accessory;
        if (accessory != null) {
            add(accessory);
        }
        revalidate();
        repaint();
    }

    @Override
    public Insets getInsets() {
        Insets insets = (Insets) super.getInsets().clone();
        if (accessory != null) {
            insets.right += accessory.getPreferredSize().width;
        }
        return insets;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        if (accessory != null) {
            size.height = Math.max(size.height, accessory.getPreferredSize().height);
        }
        return size;
    }

    @Override
    public void doLayout() {
        super.doLayout();
        if (accessory != null) {
            Dimension size = accessory.getPreferredSize();
            Insets border = super.getInsets();
            accessory.setBounds(getWidth() - border.right - size.width, (getHeight() - size.height) / 2, size.width,
                    size.height);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (hint != null && getDocument().getLength() == 0 && (displayMode == 0 || !isFocusOwner())) {
            Insets insets = getInsets();
            FontMetrics metrics = g.getFontMetrics(getFont());
            g.setColor(Color.GRAY);
            g.setFont(getFont());
            g.drawString(hint, insets.left, (getHeight() - metrics.getHeight()) / 2 + metrics.getAscent());
        }
    }
}
