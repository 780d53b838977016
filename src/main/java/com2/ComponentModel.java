package com2;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics2D;

/**
 * The state of a tri-state box while a change fades in: the mark of the new state grows opaque over
 * {@link #getDuration()} frames. The mixed state's mark is a bar across the box.
 */
public class ComponentModel extends AbstractStateHolder {

    final EditorComponent box;
    int frame;

    public ComponentModel(EditorComponent box) {
        this.box = box;
    }

    public void prepare() {
        frame = 0;
    }

    /**
     * The change is over: the new state stands.
     */
    public void reset() {
        frame = getDuration();
        if (pendingState != null) {
            state = pendingState;
            pendingState = null;
        }
    }

    public boolean isDone() {
        return frame >= getDuration();
    }

    public void advance() {
        if (!isDone()) {
            frame++;
        }
    }

    public int getDuration() {
        return 8;
    }

    /**
     * How far the change has faded in, in percent.
     */
    public int getProgress() {
        return frame * 100 / getDuration();
    }

    public void paint(Component component, Graphics2D g, int x, int y, int width, int height) {
        Clock shown = pendingState != null ? pendingState : state;
        if (shown == Clock.mixed) {
            Graphics2D bar = (Graphics2D) g.create();
            bar.setComposite(AlphaComposite.SrcOver.derive(pendingState != null ? getProgress() / 100f : 1f));
            bar.setColor(component.getForeground());
            bar.fillRect(x + width / 4, y + height / 2 - 1, width / 2, 3);
            bar.dispose();
        }
    }
}
