package com2;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;

/**
 * A translucent layer over a whole window, kept at the window's size when it is maximised or
 * restored.
 */
public class Overlay extends JComponent {

    public Overlay(JFrame frame) {
        JLayeredPane pane = frame.getLayeredPane();
        pane.add(this, JLayeredPane.PALETTE_LAYER);
        setBounds(0, 0, pane.getWidth(), pane.getHeight());
        frame.addWindowStateListener(new WindowStateSyncListener(this, pane));
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(new Color(0, 0, 0, OverlayDefaults.opacityPercent * 255 / 100));
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
