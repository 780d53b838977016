package com2;

import java.util.function.IntConsumer;

/**
 * Hands a terminal's lines, up to the cursor's, to a search.
 */
class LineSearchConsumer implements IntConsumer {

    final TerminalEmulator terminal;
    final ItemWriter collector;

    LineSearchConsumer(TerminalEmulator terminal, ItemWriter collector) {
        this.terminal = terminal;
        this.collector = collector;
    }

    @Override
    public void accept(int line) {
        if (line < TerminalEmulator.cursorRowOf(terminal)) {
            collector.addLine(line, TerminalEmulator.bufferOf(terminal).getLine(line).getText());
        }
    }
}
