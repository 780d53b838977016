package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ToolWindowTest {

    static JButton button(java.awt.Container parent, String text) {
        for (java.awt.Component c : parent.getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
            JButton found = c instanceof java.awt.Container ? button((java.awt.Container) c, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void memoryMenuShowsTheMetersUntilClosed() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        SwingUtilities.invokeAndWait(() -> FileTableOwnerTest.menuItem(window, "Memory").doClick());
        ToolWindow tool = null;
        for (Window w : window.getOwnedWindows()) {
            tool = w instanceof ToolWindow && w.isShowing() ? (ToolWindow) w : tool;
        }
        ToolWindow shown = tool;
        ProgressInfo first = shown.heapMeter.getModel();
        Thread.sleep(1500);
        SwingUtilities.invokeAndWait(() -> { });
        assertNotSame(first, shown.heapMeter.getModel());
        assertTrue(shown.heapBars.getStats().getMainPercent() > 0);
        assertTrue(shown.heapMeter.getText().startsWith("Heap used"));
        SwingUtilities.invokeAndWait(() -> button(shown, "Close").doClick());
        assertFalse(shown.isVisible());
        Thread.sleep(1500);
        assertEquals(ScheduledTask.STATE_REMOVED, shown.sampler.getState());
    }

    @Test
    void queueRunsATaskAgainAfterEachDelayUntilCancelled() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        ScheduledTask task = new ScheduledTask(runs::incrementAndGet, 50);
        App.taskQueue.add(task);
        Thread.sleep(600);
        assertTrue(runs.get() >= 3, "runs " + runs);
        task.cancel();
        Thread.sleep(300);
        int stopped = runs.get();
        Thread.sleep(300);
        assertEquals(stopped, runs.get());
        assertEquals(ScheduledTask.STATE_REMOVED, task.getState());
    }
}
