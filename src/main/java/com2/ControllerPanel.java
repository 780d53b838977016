package com2;

import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * A progress bar that a press starts once: it then fills in steps of 25 % and stays locked.
 */
public class ControllerPanel extends JPanel {

    boolean locked;
    int percent;
    final Timer stepper = new Timer(200, new ProgressStepListener(this));

    public ControllerPanel() {
        setPreferredSize(new java.awt.Dimension(200, 24));
        addMouseListener(new ControllerPressListener(this));
    }

    void onPress() {
        locked = true;
        percent = 0;
        stepper.start();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(Palette2.accentColor);
        g.fillRect(0, 0, getWidth() * percent / 100, getHeight());
        g.setColor(Palette2.textColor);
        g.drawString(percent + " %", getWidth() / 2 - 10, getHeight() / 2 + 5);
    }
}
