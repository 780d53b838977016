package com2;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Fades its content in, in ten steps, each time it is shown.
 */
public class FadeHost extends JPanel {

    final View view = new View();
    private final javax.swing.Timer timer = new javax.swing.Timer(30, new FadeInAction(this));

    public FadeHost(Component content) {
        super(new BorderLayout());
        view.add(content);
        add(view);
    }

    static javax.swing.Timer getTimer(FadeHost host) {
        return host.timer;
    }

    @Override
    public void addNotify() {
        super.addNotify();
        view.progress = 0;
        timer.start();
    }

    /** Paints its children at the opacity of its progress. */
    static class View extends JPanel {
        float progress;

        View() {
            super(new BorderLayout());
        }

        @Override
        public void paint(Graphics g) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setComposite(AlphaComposite.SrcOver.derive(progress));
            super.paint(g2);
            g2.dispose();
        }
    }
}
