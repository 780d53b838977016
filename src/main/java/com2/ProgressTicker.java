/*
 * Steps the owner's animation offset on each action event and posts a repaint of the bar to the
 * event dispatch thread.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

class ProgressTicker
        implements ActionListener {

    final JProgressBar bar;
    final GradientProgressBarUI owner;

    ProgressTicker(GradientProgressBarUI owner, JProgressBar bar) {
        this.owner = owner;
        this.bar = bar;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        boolean flag = RuntimeFlags.isResetMode();
        // Offsets below 39 go through nextAnimationOffset and, with RuntimeFlags.isResetMode()
        // set, are then put back to 0; any offset of 39 or more wraps to 0.
        if (GradientProgressBarUI.getAnimationOffset(owner) < 39) {
            GradientProgressBarUI.nextAnimationOffset(owner);
            if (flag) {
                GradientProgressBarUI.setAnimationOffset(owner, 0);
            }
        } else {
            GradientProgressBarUI.setAnimationOffset(owner, 0);
        }
        SwingUtilities.invokeLater(new ProgressRepaint(this));
    }

}
