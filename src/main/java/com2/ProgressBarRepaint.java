package com2;

import javax.swing.JProgressBar;

/**
 * Repaints the given bar when run on the event dispatch thread.
 */
class ProgressBarRepaint
        implements Runnable {

    final JProgressBar bar;
    final ProgressBounceTicker ticker;

    ProgressBarRepaint(ProgressBounceTicker mbt, JProgressBar jpb) {
        ticker = mbt;
        bar = jpb;
    }

    @Override
    public void run() {
        bar.repaint();
    }

}
