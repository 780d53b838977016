package com2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
}
