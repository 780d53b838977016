package com2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A column of buttons of which one is selected. Up and Down (wrapping), Home and End, a left press on an item and
 * the mouse wheel (wrapping) move the selection.
 */
public class ButtonStrip extends JComponent {

    private static final long serialVersionUID = 1L;
    private static final int ROW = 24;

    private final List<String> items = new ArrayList<>();
    private int selectedIndex = -1;

    public ButtonStrip(String... items) {
        this.items.addAll(Arrays.asList(items));
        setFocusable(true);
        addKeyListener(new ArrowKeyAdapter(this));
        ListNavigationMouseAdapter mouse = new ListNavigationMouseAdapter(this);
        addMouseListener(mouse);
        addMouseWheelListener(mouse);
    }

    static List<String> getItems(ButtonStrip strip) {
        return strip.items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        repaint();
    }

    /** Where the item at this index is drawn. */
    Rectangle getBounds(int index) {
        return new Rectangle(0, index * ROW, getWidth(), ROW);
    }

    @Override
    public Dimension getPreferredSize() {
        int width = 80;
        for (String item : items) {
            width = Math.max(width, getFontMetrics(getFont()).stringWidth(item) + 24);
        }
        return new Dimension(width, items.size() * ROW);
    }

    @Override
    protected void paintComponent(Graphics g) {
        for (int i = 0; i < items.size(); i++) {
            Rectangle r = getBounds(i);
            g.setColor(UIManager.getColor(i == selectedIndex ? "List.selectionBackground" : "Button.background"));
            g.fill3DRect(r.x, r.y, r.width, r.height, i != selectedIndex);
            g.setColor(UIManager.getColor(i == selectedIndex ? "List.selectionForeground" : "Button.foreground"));
            g.drawString(items.get(i), r.x + 12, r.y + (r.height + g.getFontMetrics().getAscent()) / 2 - 2);
        }
    }
}
