/*
 * Keeps an enabled flag and a current and pending Clock state for subclasses that step through a
 * timed change and paint it, through the abstract prepare, reset, isDone, advance, getDuration,
 * getProgress and paint methods. New holders start enabled, in Clock.unchecked, with nothing
 * pending.
 */
package com2;

import java.awt.Component;
import java.awt.Graphics2D;

public abstract class AbstractStateHolder {
    protected boolean enabled = true;
    protected Clock state;
    protected Clock pendingState;

    public AbstractStateHolder() {
        this.state = Clock.unchecked;
        this.pendingState = null;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Clock getState() {
        return this.state;
    }

    public void setState(Clock state) {
        this.state = state;
        this.pendingState = null;
        this.reset();
    }

    public Clock getPendingState() {
        return this.pendingState;
    }

    public void setPendingState(Clock pendingState) {
        // A pending value that is still waiting becomes the current state before it is replaced,
        // so setting A and then B leaves state A and pending B.
        this.state = this.pendingState != null ? this.pendingState : this.state;
        this.pendingState = pendingState;
    }

    public abstract void prepare();

    public abstract void reset();

    public abstract boolean isDone();

    public abstract void advance();

    public abstract int getDuration();

    public abstract int getProgress();

    public abstract void paint(Component component, Graphics2D graphics, int x, int y, int width, int height);
}
