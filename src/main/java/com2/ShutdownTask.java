package com2;

/**
 * Lets go of a terminal that was shut down, once the Swing thread is done with it.
 */
class ShutdownTask implements Runnable {

    final TerminalEmulator terminal;

    ShutdownTask(TerminalEmulator terminal) {
        this.terminal = terminal;
    }

    @Override
    public void run() {
        terminal.release();
    }
}
