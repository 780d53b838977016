package com2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * A check box drawn by hand: releasing the left button over it switches it and tells its action
 * listeners.
 */
public class LayoutControl extends JComponent {

    private static String layoutMarker;

    private final String text;
    boolean selected;
    float weight;

    public LayoutControl(String text) {
        this.text = text;
        setPreferredSize(new Dimension(160, 20));
        addMouseListener(new ReleaseInsideActionHandler(this));
        addKeyListener(new CloseKeyAdapter(this));
        setFocusable(true);
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    /** Told each time the user switches the box. */
    public void addListener(CheckBoxListener l) {
        addActionListener(l);
    }

    public void removeListener(CheckBoxListener l) {
        listenerList.remove(ActionListener.class, l);
    }

    static String layoutMarker() {
        return layoutMarker;
    }

    /**
     * The size the control has before a {@link WeightedBoxLayout} shares out the room left: its minimum size.
     */
    Dimension getBaseSize() {
        return getMinimumSize();
    }

    float getWeight() {
        return weight;
    }

    /**
     * Sets the control's share of the room a {@link WeightedBoxLayout} has left over the base sizes.
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }

    void performAction() {
        selected = !selected;
        ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, text);
        for (ActionListener l : listenerList.getListeners(ActionListener.class)) {
            l.actionPerformed(e);
        }
    }

    void refresh() {
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(Palette2.textColor);
        g.drawRect(2, 4, 11, 11);
        if (selected) {
            g.fillRect(5, 7, 6, 6);
        }
        g.drawString(text, 20, 15);
    }
}
