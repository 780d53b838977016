package com2;

import static com2.TooltipsTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class OverlaysTest {

    @Test
    void pinnedTipFadesInUnderItsAnchorFollowsItAndItsTextAndFadesOut() throws Exception {
        JButton anchor = new JButton("short");
        JFrame frame = TooltipsTest.show(anchor);
        PopupController popup = new PopupController(anchor, anchor::getText);
        SwingUtilities.invokeAndWait(() -> popup.setShown(true));
        waitFor(() -> popup.alpha == 1f && popup.getLocation().equals(new Point(20, 40)));
        SwingUtilities.invokeAndWait(() -> {
            anchor.setText("a longer text");
            assertEquals("a longer text", popup.label.getText());
            anchor.setLocation(50, 60);
        });
        waitFor(() -> popup.getLocation().equals(new Point(50, 80)));
        SwingUtilities.invokeAndWait(() -> popup.setShown(false));
        waitFor(() -> !popup.isVisible() && popup.alpha == 0f);
        SwingUtilities.invokeAndWait(() -> {
            frame.getContentPane().remove(anchor);
            assertFalse(popup.isEnabled(), "a new parent disables the tip for a while");
        });
        waitFor(popup::isEnabled);
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    void tableTellsItsHandlerTheHoveredCellAndTakesItsRowsWhenShown() throws Exception {
        List<Object[]> rows = new ArrayList<>();
        rows.add(new Object[] {"a", "b"});
        TableView view = new TableView(() -> rows, "A", "B");
        List<String> seen = new ArrayList<>();
        view.setHoverHandler((source, oldRow, oldColumn, row, column) -> seen.add(oldRow + "," + oldColumn + ">" + row + "," + column));
        rows.add(new Object[] {"c", "d"});
        JTable table = TableView.getRowTable(view);
        JFrame frame = TooltipsTest.show(view);
        SwingUtilities.invokeAndWait(() -> view.setSize(200, 100));
        waitFor(() -> table.getRowCount() == 2);
        SwingUtilities.invokeAndWait(() -> {
            Rectangle cell = table.getCellRect(1, 1, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, cell.x + 2, cell.y + 2, 0, false));
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, cell.x + 4, cell.y + 2, 0, false));
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_EXITED, 0, 0, -1, -1, 0, false));
            frame.dispose();
        });
        assertEquals(List.of("-1,-1>1,1", "1,1>-1,-1"), seen);
    }

    @Test
    void rolloverButtonTakenOutOfItsWindowLosesItsFade() throws Exception {
        JButton button = new JButton("b");
        RolloverFade fade = new RolloverFade(button);
        Color normal = button.getBackground();
        JFrame frame = TooltipsTest.show(button);
        SwingUtilities.invokeAndWait(() -> {
            fade.rollover = true;
            fade.fadeAlpha = 1f;
            RolloverFade.update(fade);
            frame.remove(button);
            assertFalse(fade.rollover);
            assertEquals(normal.getRGB(), button.getBackground().getRGB());
            frame.dispose();
        });
    }
}
