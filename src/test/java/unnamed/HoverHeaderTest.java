package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Widgets > Hover table: the row table's header panel follows the row under the pointer and goes once the pointer
 * has left.
 */
class HoverHeaderTest {

    @Test
    void headerShowsOnTheHoveredRowAndHidesAfterThePointerLeaves() throws Exception {
        MainWindow window = AppMenuTest.start();
        Preferences[] content = new Preferences[1];
        SwingUtilities.invokeAndWait(() -> {
            content[0] = (Preferences) ((JScrollPane) MainWindowToolsTest.open(window, "Hover table")).getViewport().getView();
        });
        RowTable table = (RowTable) content[0].getContent();
        Component header = content[0].getBody();
        new Robot().mouseMove(0, 0);
        SwingUtilities.invokeAndWait(() -> {
            Rectangle row = table.getCellRect(1, 0, true);
            MouseEvent moved = new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, 5, row.y + 5, 0, false);
            for (MouseMotionListener l : table.getMouseMotionListeners()) {
                l.mouseMoved(moved);
            }
            assertTrue(header.isVisible());
            assertEquals(row.y + row.height / 2, header.getY() + header.getHeight() / 2, 1.0);
            assertEquals(content[0].getWidth(), header.getX() + header.getWidth());
            for (MouseListener l : table.getMouseListeners()) {
                l.mouseExited(new MouseEvent(table, MouseEvent.MOUSE_EXITED, 0, 0, -1, -1, 0, false));
            }
        });
        Thread.sleep(400);
        SwingUtilities.invokeAndWait(() -> assertFalse(header.isVisible()));
        SwingUtilities.invokeAndWait(window::dispose);
    }
}
