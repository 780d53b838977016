/*
 * On each action event, moves the owner's animation offset along the bar's fill length and queues
 * a repaint for determinate bars.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

class ProgressBounceTicker
        implements ActionListener {

    final JProgressBar bar;
    final GradientProgressBarUI owner;

    ProgressBounceTicker(GradientProgressBarUI owner, JProgressBar bar) {
        this.owner = owner;
        this.bar = bar;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // With this flag set and the offset below the fill length, the tick ends after
        // advanceAnimationOffset is called with 15; otherwise the offset is set to -120, a repaint
        // is queued and Delays.sleep is called with 1500.
        boolean flag = RuntimeFlags.isEarlyReturn();
        if (GradientProgressBarUI.getAnimationOffset(owner) < GradientProgressBarUI.computeFillLengthFor(owner)) {
            GradientProgressBarUI.advanceAnimationOffset(owner, 15);
            while (true) {
                repaintIfDeterminate(bar);
                if (flag) {
                    return;
                }
                break;
            }
        }
        GradientProgressBarUI.setAnimationOffset(owner, -120);
        repaintIfDeterminate(bar);
        Delays.sleep(1500L);
    }

    private void repaintIfDeterminate(JProgressBar bar) {
        // Indeterminate bars and bars at their minimum value are not repainted.
        if (!bar.isIndeterminate()
                && bar.getValue() > bar.getMinimum()) {
            SwingUtilities.invokeLater(new ProgressBarRepaint(this, bar));
        }
    }

}
