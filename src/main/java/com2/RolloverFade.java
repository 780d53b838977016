package com2;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * Fades a button's background to the accent colour while the mouse is over it, and back after.
 */
public class RolloverFade extends MouseAdapter {

    final AbstractButton button;
    final Color normal;
    float fadeAlpha;
    boolean rollover;
    Object hoverTarget;
    Timer animator;
    private final FadeHandler handler;

    public RolloverFade(AbstractButton button) {
        this.button = button;
        normal = button.getBackground();
        handler = new FadeHandler(this, button);
        button.addMouseListener(this);
        button.addPropertyChangeListener(AbstractButton.MODEL_CHANGED_PROPERTY, new ModelChangeListener(this));
        button.addAncestorListener(new AncestorResetListener(this, button));
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        rollover = true;
        hoverTarget = e.getSource();
        animate(new FadeInTick(handler));
    }

    @Override
    public void mouseExited(MouseEvent e) {
        animate(new FadeOutTick(handler));
    }

    private void animate(java.awt.event.ActionListener step) {
        if (animator != null) {
            animator.finish();
        }
        animator = new Timer(25, step);
        animator.start();
    }

    /** A new button model starts without the fade. */
    void modelChanged() {
        if (animator != null) {
            animator.finish();
        }
        rollover = false;
        hoverTarget = null;
        fadeAlpha = 0;
        update(this);
    }

    /** Blends the button's background from its own colour to the accent colour by the fade. */
    static void update(RolloverFade fade) {
        float a = fade.fadeAlpha;
        Color c = Palette2.accentColor;
        fade.button.setBackground(new Color(Math.round(fade.normal.getRed() * (1 - a) + c.getRed() * a),
                Math.round(fade.normal.getGreen() * (1 - a) + c.getGreen() * a), Math.round(fade.normal.getBlue() * (1 - a) + c.getBlue() * a)));
    }
}
