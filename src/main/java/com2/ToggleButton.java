package com2;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * An on/off switch that a press of the left button flips.
 */
public class ToggleButton extends JComponent {

    private boolean selected;

    public ToggleButton() {
        setFocusable(true);
        setPreferredSize(new Dimension(40, 20));
        addMouseListener(new ToggleMouseHandler(this));
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(selected ? Palette2.accentColor : Palette2.fillColor);
        g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, getHeight(), getHeight());
        g.setColor(Palette2.lightColor);
        g.fillOval(selected ? getWidth() - getHeight() : 0, 0, getHeight() - 1, getHeight() - 1);
    }
}
