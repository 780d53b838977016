package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TabPanelTest {

    @Test
    void mainWindowHoldsTheTabStripAndItsContentHost() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        TabPanel tabs = window.getTabs();
        JLabel content = new JLabel("content");
        SwingUtilities.invokeAndWait(() -> tabs.addComponent(content));
        assertSame(window, tabs.getPolicy());
        assertTrue(SwingUtilities.isDescendingFrom(tabs, window.app.viewPanel));
        assertSame(tabs.getLayoutManager(), content.getParent());
        assertTrue(SwingUtilities.isDescendingFrom(content, window.app.viewPanel));
    }

    @Test
    void resizeLaysTheTabStripOut() throws Exception {
        JLabel header = new JLabel("header");
        int[] widthBefore = new int[1];
        SwingUtilities.invokeAndWait(() -> {
            TabPanel tabs = new TabPanel();
            tabs.setHeader(header);
            tabs.setSize(400, 30);
            widthBefore[0] = header.getWidth();
        });
        assertEquals(0, widthBefore[0]);
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(header.getWidth() > 0);
    }
}
