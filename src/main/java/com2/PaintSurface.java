package com2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * Shows its source image, and on {@link #start} runs an effect over it that ends on its target image.
 */
public class PaintSurface extends JComponent {

    private static final long serialVersionUID = 1L;

    private final BufferedImage sourceImage;
    private final BufferedImage targetImage;
    private final javax.swing.Timer stepper = new javax.swing.Timer(20, e -> step());
    private BaseEffect effect;
    private boolean done;

    public PaintSurface(BufferedImage sourceImage, BufferedImage targetImage) {
        this.sourceImage = sourceImage;
        this.targetImage = targetImage;
        setPreferredSize(new Dimension(sourceImage.getWidth(), sourceImage.getHeight()));
    }

    public BufferedImage getSourceImage() {
        return sourceImage;
    }

    public BufferedImage getTargetImage() {
        return targetImage;
    }

    /** Runs the effect from the source image again. */
    public void start(BaseEffect effect) {
        stepper.stop();
        done = false;
        this.effect = effect;
        effect.prepare(this);
        stepper.start();
    }

    void step() {
        if (effect.step(this)) {
            stepper.stop();
            effect = null;
            done = true;
            repaint();
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (effect != null) {
            effect.paint((Graphics2D) g, this);
        } else {
            g.drawImage(done ? targetImage : sourceImage, 0, 0, getWidth(), getHeight(), null);
        }
    }
}
