package com.frame;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TitleLabelResizeTest {

    @Test
    void titleIsCentredOnlyWhileItFits() throws Exception {
        LayoutFlags frame = new LayoutFlags("Short");
        SwingUtilities.invokeAndWait(() -> {
            frame.setBounds(50, 60, 400, 300);
            frame.setVisible(true);
        });
        WindowRootPaneUI ui = (WindowRootPaneUI) frame.getRootPane().getUI();
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(SwingConstants.CENTER, ui.titleBar.getHorizontalAlignment());
        SwingUtilities.invokeAndWait(() -> {
            ui.titleBar.setText("A title far too long to fit in the narrow title bar of this small frame");
            frame.setSize(250, 300);
            frame.validate();
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(SwingConstants.LEADING, ui.titleBar.getHorizontalAlignment());
        SwingUtilities.invokeAndWait(() -> {
            ui.titleBar.setText("Short");
            frame.setSize(300, 300);
            frame.validate();
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(SwingConstants.CENTER, ui.titleBar.getHorizontalAlignment());
        frame.dispose();
    }
}
