package com2;

/**
 * Watches a started terminal for its shell's prompt: once the output has been quiet for a moment,
 * the text before the cursor on its line is the prompt. Ends when the terminal stops.
 */
class PromptWatcherThread extends Thread {

    final TerminalEmulator terminal;

    PromptWatcherThread(TerminalEmulator terminal) {
        super("prompt watcher");
        setDaemon(true);
        this.terminal = terminal;
    }

    @Override
    public void run() {
        try {
            while (terminal.started) {
                Thread.sleep(200);
                if (terminal.shellReady && !terminal.updating && System.currentTimeMillis() - terminal.lastInputTime > 300) {
                    String line = TerminalEmulator.bufferOf(terminal).getLine(TerminalEmulator.cursorRowOf(terminal) - 1).getText();
                    String before = line.substring(0, Math.min(terminal.getCursorCol(), line.length()));
                    if (!before.trim().isEmpty()) {
                        terminal.prompt = before;
                    }
                }
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }
}
