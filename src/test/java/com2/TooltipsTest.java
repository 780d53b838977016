package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TooltipsTest {

    static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 150 && !PathBarTest.onEdt(condition::getAsBoolean); i++) {
            Thread.sleep(20);
        }
        assertTrue(PathBarTest.onEdt(condition::getAsBoolean));
    }

    static JFrame show(JComponent component) throws Exception {
        JFrame[] frame = {null};
        SwingUtilities.invokeAndWait(() -> {
            frame[0] = new JFrame();
            frame[0].setLayout(null);
            component.setBounds(20, 20, 100, 20);
            frame[0].add(component);
            frame[0].setSize(300, 200);
            frame[0].setVisible(true);
        });
        return frame[0];
    }

    static long triggers(JComponent component) {
        return Arrays.stream(component.getMouseListeners()).filter(l -> l instanceof WindowActivationListener).count();
    }

    @Test
    void lastSwingEntryIsTheTextAndOtherEntriesGetFadingTipsReplacedOnReapply() {
        JButton button = new JButton("b");
        TooltipConfig config = new TooltipConfig("c", new TooltipEntry(ToolTipKind.swing, "one", SwingConstants.LEFT, null),
                new TooltipEntry(ToolTipKind.fading, "tip", SwingConstants.LEFT, null),
                new TooltipEntry(ToolTipKind.swing, "two", SwingConstants.LEFT, null),
                new TooltipEntry(ToolTipKind.fading, "wide", SwingConstants.RIGHT, 50));
        new TooltipStyler().applyTooltip(button, config);
        assertEquals("two", button.getToolTipText());
        new TooltipStyler().applyTooltip(button, null);
        assertNull(button.getToolTipText());
        TooltipTracker tracker = new TooltipTracker();
        tracker.applyTooltip(button, config);
        tracker.applyTooltip(button, config);
        assertEquals("two", button.getToolTipText());
        assertEquals(2, tracker.tipsByComponent.get(button).size());
        assertEquals(2, triggers(button));
    }

    @Test
    void tipFadesInUnderItsComponentAndAMousePressFadesItOut() throws Exception {
        JButton button = new JButton("b");
        JFrame frame = show(button);
        FadeOverlay tip = TooltipFactory.createTip(button, "tip");
        SwingUtilities.invokeAndWait(tip::open);
        assertTrue(PathBarTest.onEdt(() -> FadeOverlay.getAlpha(tip) < 1f));
        waitFor(() -> FadeOverlay.getAlpha(tip) == 1f);
        assertEquals(SwingUtilities.convertPoint(button, 0, 22, tip.getParent()), tip.getLocation());
        SwingUtilities.invokeAndWait(() -> button.dispatchEvent(
                new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        waitFor(() -> tip.getParent() == null);
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    void bootstrapRegistersOnceAndAnInstalledConfigIsAppliedWhenShown() throws Exception {
        JButton button = new JButton("b");
        TooltipConfig config = new TooltipConfig("c", new TooltipEntry(ToolTipKind.swing, "plain", SwingConstants.LEFT, null),
                new TooltipEntry(ToolTipKind.fading, "faded", SwingConstants.CENTER, null));
        HandlerRegistry.install(button, config);
        TooltipBootstrap.init();
        assertNull(button.getToolTipText());
        JFrame frame = show(button);
        waitFor(() -> "plain".equals(button.getToolTipText()) && triggers(button) == 1);
        SwingUtilities.invokeAndWait(() -> config.add(new TooltipEntry(ToolTipKind.fading, "more", SwingConstants.LEFT, null)));
        assertEquals(2, triggers(button));
        SwingUtilities.invokeAndWait(frame::dispose);
    }
}
