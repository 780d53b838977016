/*
 * Runnable that repaints the bar held by its ProgressTicker when run.
 */
package com2;

class ProgressRepaint
        implements Runnable {

    final ProgressTicker ticker;

    ProgressRepaint(ProgressTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void run() {
        ticker.bar.repaint();
    }

}
