package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JSlider;

import org.junit.jupiter.api.Test;

class StyledSliderUITest {

    @Test
    void rolloverStepsUpToFiveThenBackAndStops() {
        JSlider slider = new JSlider();
        StyledSliderUI ui = new StyledSliderUI(slider);
        slider.setUI(ui);
        for (MouseListener l : slider.getMouseListeners()) l.mouseEntered(new MouseEvent(slider, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        for (int i = 0; i < 7; i++) new SliderActionListener(ui).actionPerformed(new ActionEvent(ui.animator, 0, null));
        assertEquals(5, ui.rolloverStep);
        assertFalse(ui.animator.isRunning());
        ui.rollover = false;
        for (int i = 0; i < 7; i++) new SliderActionListener(ui).actionPerformed(new ActionEvent(ui.animator, 0, null));
        assertEquals(0, ui.rolloverStep);
    }

    @Test
    void disablingTheSliderRestylesItsTrack() {
        JSlider slider = new JSlider();
        StyledSliderUI ui = new StyledSliderUI(slider);
        slider.setUI(ui);
        assertEquals(slider.getForeground(), ui.trackColor);
        slider.setEnabled(false);
        assertEquals(Palette2.shadeColor, ui.trackColor);
    }
}
