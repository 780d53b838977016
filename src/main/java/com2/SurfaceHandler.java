package com2;

/**
 * The terminal program's side of the mouse: receives presses, releases, moves, drags and wheel turns as buffer
 * cells (column x, line y). The terminal model (TerminalEmulator) implements it.
 */
public interface SurfaceHandler {

    void applyPrimary(int x, int y, MouseEventInfo event);

    void applySecondary(int x, int y, MouseEventInfo event);

    void applyTertiary(int x, int y, MouseEventInfo event);

    void applyQuaternary(int x, int y, MouseEventInfo event);

    void applyWide(int x, int y, MouseWheelEventInfo event);
}
