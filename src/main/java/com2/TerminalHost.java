package com2;

import unnamed.App;
import unnamed.ButtonProvider;
import unnamed.ChunkSource;

/**
 * A terminal session in a terminal view: the emulator that keeps the view's text and takes its
 * mouse, the source of the command line's suggestions and the buttons beside it. It is the
 * emulator's host: the emulator is its console, the view its input, and the program opens the
 * folders the shell changes to.
 */
public class TerminalHost {

    final Application view;
    final TerminalEmulator emulator;
    private final ChunkSource chunkSource = new ChunkSource(System.getProperty("user.home"));
    private final ButtonProvider buttonProvider = new ButtonProvider();

    public TerminalHost(Application view) {
        this.view = view;
        emulator = new TerminalEmulator(view, Application.getTextBuffer(view), new StyleState());
        emulator.setHost(this);
        view.workspace = this;
        view.setTerminal(emulator);
        view.trackKeys();
    }

    public ProgressListener getConsole() {
        return emulator;
    }

    public Application getInputHandler() {
        return view;
    }

    public App getNavigator() {
        return App.getInstance();
    }

    public ProgressListener getEmulator() {
        return emulator;
    }

    public ChunkSource getChunkSource() {
        return chunkSource;
    }

    public ButtonProvider getButtonProvider() {
        return buttonProvider;
    }
}
