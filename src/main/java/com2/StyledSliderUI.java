package com2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

/**
 * A flat slider look: a thin track and a round thumb that darkens in five steps while the mouse is
 * over the slider and lightens again when it leaves. The mouse wheel moves the value.
 */
public class StyledSliderUI extends BasicSliderUI {

    private static String stateKey;

    boolean rollover;
    int rolloverStep;
    final javax.swing.Timer animator = new javax.swing.Timer(30, new SliderActionListener(this));
    Color trackColor;
    private final MouseAdapter rolloverListener = new MouseAdapter() {
        @Override
        public void mouseEntered(MouseEvent e) {
            rollover = true;
            animator.start();
        }

        @Override
        public void mouseExited(MouseEvent e) {
            rollover = false;
            animator.start();
        }
    };
    private final SliderChangeListener repaintListener = new SliderChangeListener(this);
    private final SliderPropertyWatcher styleWatcher = new SliderPropertyWatcher(this);
    private final SliderWheelListener wheelListener = new SliderWheelListener(this);

    public StyledSliderUI(JSlider slider) {
        super(slider);
    }

    public static ComponentUI createUI(JComponent c) {
        return new StyledSliderUI((JSlider) c);
    }

    @Override
    protected void installDefaults(JSlider slider) {
        super.installDefaults(slider);
        updateStyle();
    }

    @Override
    protected void installListeners(JSlider slider) {
        super.installListeners(slider);
        slider.addMouseListener(rolloverListener);
        slider.addMouseWheelListener(wheelListener);
        slider.addChangeListener(repaintListener);
        slider.addPropertyChangeListener("enabled", styleWatcher);
        slider.addPropertyChangeListener("foreground", styleWatcher);
    }

    @Override
    protected void uninstallListeners(JSlider slider) {
        super.uninstallListeners(slider);
        animator.stop();
        slider.removeMouseListener(rolloverListener);
        slider.removeMouseWheelListener(wheelListener);
        slider.removeChangeListener(repaintListener);
        slider.removePropertyChangeListener("enabled", styleWatcher);
        slider.removePropertyChangeListener("foreground", styleWatcher);
    }

    /** Takes the track colour from the slider's foreground, grey while it is disabled. */
    void updateStyle() {
        trackColor = slider.isEnabled() ? slider.getForeground() : Palette2.shadeColor;
        slider.repaint();
    }

    @Override
    public void paintTrack(Graphics g) {
        g.setColor(trackColor);
        if (slider.getOrientation() == JSlider.HORIZONTAL) {
            g.fillRect(trackRect.x, trackRect.y + trackRect.height / 2 - 2, trackRect.width, 4);
        } else {
            g.fillRect(trackRect.x + trackRect.width / 2 - 2, trackRect.y, 4, trackRect.height);
        }
    }

    /** The thumb's fill goes from the light colour to the shade colour as the rollover steps up. */
    @Override
    public void paintThumb(Graphics g) {
        float f = rolloverStep / 5.0f;
        Color light = Palette2.lightColor;
        Color shade = Palette2.shadeColor;
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(new Color(Math.round(light.getRed() + (shade.getRed() - light.getRed()) * f),
                Math.round(light.getGreen() + (shade.getGreen() - light.getGreen()) * f),
                Math.round(light.getBlue() + (shade.getBlue() - light.getBlue()) * f)));
        int size = Math.min(thumbRect.width, thumbRect.height) - 1;
        int x = thumbRect.x + (thumbRect.width - 1 - size) / 2;
        int y = thumbRect.y + (thumbRect.height - 1 - size) / 2;
        g2.fillOval(x, y, size, size);
        g2.setColor(trackColor);
        g2.drawOval(x, y, size, size);
        g2.dispose();
    }

    static String stateKey() {
        return stateKey;
    }

    static JSlider rolloverInTarget(StyledSliderUI ui) {
        return ui.slider;
    }

    static JSlider rolloverOutTarget(StyledSliderUI ui) {
        return ui.slider;
    }

    static JSlider repaintTarget(StyledSliderUI ui) {
        return ui.slider;
    }

    static JSlider sliderForValue(StyledSliderUI ui) {
        return ui.slider;
    }

    static JSlider sliderToUpdate(StyledSliderUI ui) {
        return ui.slider;
    }

    static JSlider sliderForMinimum(StyledSliderUI ui) {
        return ui.slider;
    }

    static JSlider sliderForMaximum(StyledSliderUI ui) {
        return ui.slider;
    }
}
