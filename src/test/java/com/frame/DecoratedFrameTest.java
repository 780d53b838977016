package com.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DecoratedFrameTest {

    static void doubleClick(WindowRootPaneUI ui) {
        ui.titleBar.dispatchEvent(new MouseEvent(ui.titleBar, MouseEvent.MOUSE_CLICKED, 0, 0, 20, 5, 2, false,
                MouseEvent.BUTTON1));
    }

    /**
     * Waits, up to five seconds, for the bounds the X server reports after the frame's last moves: a late report of
     * an earlier move sets the frame's bounds back for a while.
     */
    static void settle(LayoutFlags frame, Predicate<Rectangle> done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.test(frame.getBounds()); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    void titleBarSitsAboveTheContentAndADoubleClickMaximizesAndRestores() throws Exception {
        LayoutFlags frame = new LayoutFlags("Decorated");
        SwingUtilities.invokeAndWait(() -> {
            frame.setBounds(50, 60, 400, 300);
            frame.setVisible(true);
            frame.validate();
        });
        WindowRootPaneUI ui = (WindowRootPaneUI) frame.getRootPane().getUI();
        Rectangle[] normal = new Rectangle[1];
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("Decorated", ui.titleBar.getText());
            assertEquals(new Rectangle(1, 1, 398 - ui.titleContainer.getWidth(), ui.titleBar.getPreferredSize().height),
                    ui.titleBar.getBounds());
            int inset = ui.getTitleHeight() - com2.Theme.arcHeight;
            assertEquals(400 - 1 - inset, ui.titleContainer.getX() + ui.titleContainer.getWidth());
            assertEquals(ui.titleBar.getHeight(), frame.getContentPane().getY());
            assertTrue(ui.cornerGrip.isVisible());
            normal[0] = frame.getBounds();
            doubleClick(ui);
            assertTrue(ui.isMaximized());
            assertFalse(ui.cornerGrip.isVisible());
        });
        int screenWidth = frame.getGraphicsConfiguration().getBounds().width;
        settle(frame, bounds -> bounds.width == screenWidth);
        assertEquals(screenWidth, frame.getWidth());
        SwingUtilities.invokeAndWait(() -> {
            doubleClick(ui);
            assertFalse(ui.isMaximized());
        });
        settle(frame, normal[0]::equals);
        assertEquals(normal[0], frame.getBounds());
        frame.dispose();
    }
}
