package com2;

/**
 * The modes a terminal keeps on or off; the emulator asks them with isModeSet.
 */
public enum TerminalMode {
    OriginMode, AutoWrap, AutoNewLine, CursorVisible, CursorBlinking;

    /**
     * Does what setting the mode does beyond keeping it: the cursor is shown or hidden at once.
     */
    void apply(TerminalEmulator terminal, boolean enabled) {
        if (this == CursorVisible) {
            terminal.setCursorVisible(enabled);
        }
    }
}
