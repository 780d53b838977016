package com.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DecoratedFrameTest {

    static void doubleClick(WindowRootPaneUI ui) {
        ui.titleBar.dispatchEvent(new MouseEvent(ui.titleBar, MouseEvent.MOUSE_CLICKED, 0, 0, 20, 5, 2, false,
                MouseEvent.BUTTON1));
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
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("Decorated", ui.titleBar.getText());
            assertEquals(new Rectangle(1, 1, 398 - ui.titleContainer.getWidth(), ui.titleBar.getPreferredSize().height),
                    ui.titleBar.getBounds());
            int inset = ui.getTitleHeight() - com2.Theme.arcHeight;
            assertEquals(400 - 1 - inset, ui.titleContainer.getX() + ui.titleContainer.getWidth());
            assertEquals(ui.titleBar.getHeight(), frame.getContentPane().getY());
            assertTrue(ui.cornerGrip.isVisible());
            Rectangle normal = frame.getBounds();
            doubleClick(ui);
            assertTrue(ui.isMaximized());
            assertEquals(frame.getGraphicsConfiguration().getBounds().width, frame.getWidth());
            assertFalse(ui.cornerGrip.isVisible());
            doubleClick(ui);
            assertFalse(ui.isMaximized());
            assertEquals(normal, frame.getBounds());
        });
        frame.dispose();
    }
}
