package com2;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.Timer;

/**
 * A button that runs its action and then flashes, the flash fading out in ten steps.
 */
public class AnimatedButton extends JButton {

    final ActionListener action;
    float progress;
    final Timer timer = new Timer(40, new HideAnimationAction(this));
    /** The show animation and whether the button fades in when shown (AncestorShowListener, which cannot initialise). */
    com2.Timer animator;
    boolean fadeEnabled;

    public AnimatedButton(String text, ActionListener action) {
        super(text);
        this.action = action;
        addActionListener(new ForwardActionAction(this));
    }

    void performAction(ActionEvent e, ActionListener action) {
        action.actionPerformed(e);
        progress = 1;
        repaint();
        timer.restart();
    }

    void reset() {
        progress = 0;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (progress > 0) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setComposite(AlphaComposite.SrcOver.derive(progress * 0.6f));
            g2.setColor(Palette2.accentColor);
            g2.fillRect(0, 0, getWidth(), getHeight());
            g2.dispose();
        }
    }
}
