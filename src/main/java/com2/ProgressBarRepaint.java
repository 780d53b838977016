/*
 * Runnable that repaints one progress bar; ProgressBounceTicker builds it and posts it to the
 * event dispatch thread.
 */
package com2;

import javax.swing.JProgressBar;

class ProgressBarRepaint
        implements Runnable {

    final JProgressBar bar;
    final ProgressBounceTicker ticker;

    ProgressBarRepaint(ProgressBounceTicker ticker, JProgressBar bar) {
        this.ticker = ticker;
        this.bar = bar;
    }

    @Override
    public void run() {
        bar.repaint();
    }

}
