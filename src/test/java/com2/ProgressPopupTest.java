package com2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ProgressPopupTest {

    @Test
    void focusLeavingDismissesEvenDuringTheFadeIn() throws Exception {
        JFrame frame = new JFrame();
        ProgressPopup popup = new ProgressPopup(new JLabel("text"));
        SwingUtilities.invokeAndWait(() -> {
            frame.setSize(200, 100);
            frame.setVisible(true);
            popup.show(frame);
            new FocusWatcher(popup).focusChanged(frame, frame.getContentPane());
            assertTrue(popup.active && popup.fadingIn);
            new FocusWatcher(popup).focusChanged(frame, null);
            assertFalse(popup.active || popup.fadingIn);
            assertNull(popup.fadeInTimer);
        });
        for (int i = 0; i < 40 && popup.getParent() != null; i++) Thread.sleep(50);
        assertNull(popup.getParent());
        assertFalse(popup.fadingOut);
        frame.dispose();
    }

    @Test
    void aPressOnThePopupKeepsItAndAPressOutsideDismissesIt() throws Exception {
        JFrame frame = new JFrame();
        ProgressPopup popup = new ProgressPopup(new JLabel("text"));
        SwingUtilities.invokeAndWait(() -> {
            frame.setSize(300, 200);
            frame.setVisible(true);
        });
        // In one event, so that no change of focus (which dismisses it too) comes between the presses.
        SwingUtilities.invokeAndWait(() -> {
            popup.show(frame);
            popup.validate();
            popup.onFadeInComplete();
            press(frame, SwingUtilities.convertPoint(popup, popup.getWidth() / 2, popup.getHeight() / 2, frame));
            assertTrue(popup.active);
            press(frame, SwingUtilities.convertPoint(frame.getContentPane(), 2, 2, frame));
            assertFalse(popup.active);
        });
        frame.dispose();
    }

    /** A press on the window, which hands it to the component under the point. */
    static void press(JFrame frame, Point p) {
        frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false,
                MouseEvent.BUTTON1));
    }
}
