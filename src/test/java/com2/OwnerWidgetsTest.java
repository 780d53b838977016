package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import unnamed.Log;

class OwnerWidgetsTest {

    private static void mouse(Component c, int id, int x, int y) {
        c.dispatchEvent(new MouseEvent(c, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
    }

    static void focus(Component c, boolean gained) {
        for (java.awt.event.FocusListener l : c.getFocusListeners()) {
            if (gained) l.focusGained(new FocusEvent(c, FocusEvent.FOCUS_GAINED));
            else l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
        }
    }

    private static void tick(javax.swing.Timer timer, int times) {
        for (int i = 0; i < times; i++) {
            for (ActionListener l : timer.getActionListeners()) l.actionPerformed(new ActionEvent(timer, 0, null));
        }
    }

    private static void tick(Timer timer, int times) {
        for (int i = 0; i < times; i++) {
            for (ActionListener l : timer.listeners) l.actionPerformed(new ActionEvent(timer, 0, null));
        }
    }

    @Test
    void controllerPanelStepsTo100OnceAndLocks() {
        ControllerPanel panel = new ControllerPanel();
        mouse(panel, MouseEvent.MOUSE_PRESSED, 1, 1);
        assertTrue(panel.locked && panel.stepper.isRunning());
        tick(panel.stepper, 3);
        assertEquals(75, panel.percent);
        tick(panel.stepper, 2);
        assertEquals(100, panel.percent);
        assertFalse(panel.stepper.isRunning());
        mouse(panel, MouseEvent.MOUSE_PRESSED, 1, 1);
        assertFalse(panel.stepper.isRunning());
    }

    @Test
    void animatedButtonRunsItsActionThenFadesItsFlash() {
        int[] runs = {0};
        AnimatedButton button = new AnimatedButton("Go", e -> runs[0]++);
        button.doClick();
        assertEquals(1, runs[0]);
        assertEquals(1f, button.progress);
        tick(button.timer, 5);
        assertTrue(button.timer.isRunning() && button.progress > 0.4f && button.progress < 0.6f);
        tick(button.timer, 5);
        assertEquals(0f, button.progress);
        assertFalse(button.timer.isRunning());
    }

    @Test
    void fadeHostFadesItsViewIn() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            FadeHost host = new FadeHost(new JLabel("x"));
            new JFrame().add(host);
            host.addNotify();
            assertTrue(FadeHost.getTimer(host).isRunning());
            tick(FadeHost.getTimer(host), 10);
            assertEquals(1f, host.view.progress);
            assertFalse(FadeHost.getTimer(host).isRunning());
        });
    }

    @Test
    void rolloverFadesTheButtonToTheAccentAndBack() {
        JButton button = new JButton("b");
        Color normal = button.getBackground();
        RolloverFade fade = new RolloverFade(button);
        mouse(button, MouseEvent.MOUSE_ENTERED, 1, 1);
        assertTrue(fade.rollover);
        tick(fade.animator, 14);
        assertEquals(Palette2.accentColor, button.getBackground());
        assertFalse(fade.animator.isRunning());
        mouse(button, MouseEvent.MOUSE_EXITED, 1, 1);
        tick(fade.animator, 14);
        assertEquals(normal.getRGB(), button.getBackground().getRGB());
        assertFalse(fade.rollover);
        fade.fadeAlpha = 0.5f;
        button.setModel(new javax.swing.DefaultButtonModel());
        assertEquals(0f, fade.fadeAlpha);
    }

    @Test
    void labelSliderTakesStepsOrFractionsAndLaysOutItsLabels() {
        LabelPanel steps = new LabelPanel(0, 10, LabelPanel.Axis.steps);
        steps.setSize(220, 40);
        steps.dispatchEvent(new java.awt.event.ComponentEvent(steps, java.awt.event.ComponentEvent.COMPONENT_RESIZED));
        assertEquals(210 - 15, steps.getComponent(10).getX());
        mouse(steps, MouseEvent.MOUSE_PRESSED, 47, 5);
        assertEquals(2, steps.value);
        mouse(steps, MouseEvent.MOUSE_DRAGGED, 93, 5);
        assertEquals(4, steps.value);
        mouse(steps, MouseEvent.MOUSE_RELEASED, 93, 5);
        mouse(steps, MouseEvent.MOUSE_DRAGGED, 150, 5);
        assertEquals(4, steps.value);
        LabelPanel fractions = new LabelPanel(0, 10, LabelPanel.Axis.fractions);
        fractions.setSize(220, 40);
        mouse(fractions, MouseEvent.MOUSE_PRESSED, 47, 5);
        assertEquals(1, fractions.value);
        assertEquals(0.85f, fractions.fraction, 0.01f);
    }

    @Test
    void splitPanelCollapsesThePartClickedOn() {
        JLabel first = new JLabel("1"), second = new JLabel("2");
        SplitPanel panel = new SplitPanel(first, second);
        panel.setSize(100, 100);
        mouse(panel, MouseEvent.MOUSE_PRESSED, 5, 20);
        assertFalse(first.isVisible());
        assertTrue(second.isVisible());
        mouse(panel, MouseEvent.MOUSE_PRESSED, 5, 20);
        assertTrue(first.isVisible());
        mouse(panel, MouseEvent.MOUSE_PRESSED, 5, 80);
        assertFalse(second.isVisible());
        assertTrue(first.isVisible());
    }

    @Test
    void layoutControlSwitchesOnReleaseInsideOnly() {
        LayoutControl control = new LayoutControl("c");
        control.setSize(100, 20);
        int[] heard = {0};
        control.addActionListener(e -> heard[0]++);
        mouse(control, MouseEvent.MOUSE_RELEASED, 150, 5);
        assertFalse(control.selected);
        mouse(control, MouseEvent.MOUSE_RELEASED, 50, 5);
        assertTrue(control.selected);
        assertEquals(1, heard[0]);
    }

    @Test
    void toggleButtonFlipsOnPressWhileEnabled() {
        ToggleButton toggle = new ToggleButton();
        mouse(toggle, MouseEvent.MOUSE_PRESSED, 1, 1);
        assertTrue(toggle.isSelected());
        toggle.setEnabled(false);
        mouse(toggle, MouseEvent.MOUSE_PRESSED, 1, 1);
        assertTrue(toggle.isSelected());
    }

    @Test
    void focusListenersOfImageAndPairedPanels() {
        ImagePanel image = new ImagePanel(new JLabel("x"), 0, 0, new java.awt.image.BufferedImage(1, 1, 2));
        focus(image, true);
        assertFalse(java.util.Arrays.stream(image.getFocusListeners()).anyMatch(l -> l instanceof ImageFocusAdapter));
        int[] repaints = new int[2];
        PairedPanel paired = new PairedPanel(new JLabel() {
            public void repaint() { repaints[0]++; }
        }, new JLabel() {
            public void repaint() { repaints[1]++; }
        });
        repaints[0] = repaints[1] = 0;
        focus(paired, true);
        assertEquals(1, repaints[0]);
        focus(paired, false);
        assertEquals(1, repaints[1]);
    }

    @Test
    void selectionWindowForgetsItsChoiceWhenClosed() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            SelectionWindow window = new SelectionWindow(null, new String[] {"a", "b"});
            window.selectedIndex = 1;
            window.dispose();
            window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSED));
            assertEquals(-1, window.selectedIndex);
        });
    }

    @Test
    void recentFileRemoveButtonDropsTheFile() {
        FileSelectionPanel panel = new FileSelectionPanel(List.of(new File("a"), new File("b")));
        ((JButton) ((JPanel) panel.getComponent(0)).getComponent(1)).doClick();
        assertEquals(List.of(new File("b")), panel.recentFiles);
        assertEquals(1, panel.getComponentCount());
    }

    @Test
    void overlayFollowsTheWindowSize() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            frame.setSize(300, 200);
            frame.addNotify();
            frame.validate();
            Overlay overlay = new Overlay(frame);
            frame.setSize(400, 300);
            frame.validate();
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_STATE_CHANGED, Frame.NORMAL, Frame.MAXIMIZED_BOTH));
            assertEquals(frame.getLayeredPane().getSize(), overlay.getSize());
            frame.dispose();
        });
    }

    @Test
    void logViewRefreshShowsNewLines() {
        Logger2 logger = new Logger2();
        Log.write("first line of the log test");
        JTextArea area = (JTextArea) ((javax.swing.JScrollPane) logger.getComponent(0)).getViewport().getView();
        assertFalse(area.getText().contains("first line of the log test"));
        ((JButton) logger.getComponent(1)).doClick();
        assertTrue(area.getText().endsWith("first line of the log test\n"));
    }

    @Test
    void collapsiblePaneIsRemovedOnlyAfterItsCountdown() {
        CollapsiblePane.Host host = new CollapsiblePane.Host();
        CollapsiblePane pane = new CollapsiblePane(host, "pane1", new JLabel());
        host.add(pane);
        JButton remove = (JButton) ((JPanel) pane.getComponent(0)).getComponent(1);
        CollapsiblePane.setCountdown(pane, 3);
        remove.doClick();
        assertEquals(10, CollapsiblePane.getCountdown(pane));
        assertSame(host, pane.getParent());
        CollapsiblePane.setCountdown(pane, 0);
        remove.doClick();
        assertEquals(null, pane.getParent());
        assertEquals("No panes", ((JLabel) host.getComponent(0)).getText());
        assertTrue(Log.lines().contains(" pane1=false"));
    }

    @Test
    void styledUisRestyleWhenDisabled() {
        JLabel label = new JLabel();
        label.setUI(null);
        StyledComponentUI.createUI(label).installUI(label);
        label.setEnabled(false);
        assertEquals(Palette2.foregroundColor, label.getForeground());
        JPanel panel = new JPanel();
        panel.setUI((javax.swing.plaf.PanelUI) StyledContainerUI.createUI(panel));
        panel.setEnabled(false);
        assertEquals(Palette2.fillColor, panel.getBackground());
        JScrollBar bar = new JScrollBar();
        StyledScrollBarUI ui = (StyledScrollBarUI) StyledScrollBarUI.createUI(bar);
        bar.setUI(ui);
        bar.setEnabled(false);
        bar.setSize(17, 100);
        bar.doLayout();
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(17, 100, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        bar.paint(img.getGraphics());
        assertEquals(Palette2.fillColor.getRGB(), img.getRGB(8, 60));
        bar.updateUI();
        bar.setEnabled(true);
        bar.setValue(10);
    }

    @Test
    void tabIsHighlightedWhileHovered() {
        Platform tab = new Platform("t", null);
        mouse(tab, MouseEvent.MOUSE_ENTERED, 1, 1);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(20, 10, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        tab.setSize(20, 10);
        tab.paint(img.getGraphics());
        assertEquals(Palette2.fillColor.getRGB(), img.getRGB(0, 0));
        mouse(tab, MouseEvent.MOUSE_EXITED, 1, 1);
        img = new java.awt.image.BufferedImage(20, 10, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        tab.paint(img.getGraphics());
        assertEquals(0, img.getRGB(0, 0));
    }
}
