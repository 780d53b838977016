package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The terminal view's scroll bar with its search ticks, its line layout, its throttled refresh and its focus.
 */
class TerminalViewTest {

    Application app;
    JFrame frame;

    @BeforeEach
    void showView() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            app = new Application(null);
            frame = new JFrame();
            frame.add(app.getView());
            frame.setSize(500, 400);
            frame.setVisible(true);
        });
        SwingUtilities.invokeAndWait(() -> Application.refreshLayout(app));
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    static BufferedImage paint(JComponent c) throws Exception {
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
        SwingUtilities.invokeAndWait(() -> c.paint(image.getGraphics()));
        return image;
    }

    /** The runs of the marker colour down the middle of the scroll bar. */
    int ticks() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
        BufferedImage image = paint(app.getView().slider);
        int runs = 0;
        boolean inTick = false;
        for (int y = 0; y < image.getHeight(); y++) {
            boolean marked = image.getRGB(image.getWidth() / 2, y) == unnamed.Palette.markerColor.getRGB();
            runs += marked && !inTick ? 1 : 0;
            inTick = marked;
        }
        return runs;
    }

    @Test
    void scrollBarTicksEachLineWithASearchHit() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            app.write("x\n\n\n\nx and x\n" + "line\n".repeat(30) + "last x");
            app.setTextHandler(new TextHandler(app, "x"));
        });
        List<Integer> lines = new ArrayList<>();
        app.getTextHandler().getSegments().forEach(s -> lines.add(s.getOffset().value));
        assertEquals(List.of(0, 4, 4, 35), lines);
        assertEquals(3, ticks());
        Application.setFlag(false);
        try {
            assertEquals(1, ticks());
        } finally {
            Application.setFlag(true);
        }
        // A bar with no range yet (an empty view) has nowhere to put the ticks.
        SwingUtilities.invokeAndWait(() -> app.getView().slider.setValues(0, 0, 0, 0));
        assertEquals(0, ticks());
        SwingUtilities.invokeAndWait(() -> app.setTextHandler(new TextHandler(app, "")));
        assertEquals(0, ticks());
    }

    @Test
    void paintingRecordsRunsOfNonBlankCharactersPerScreenLine() throws Exception {
        SwingUtilities.invokeAndWait(() -> app.write("ab  cd\n\nxyz"));
        paint(app);
        Line first = app.layout.getLines().get(0);
        assertEquals(2, first.getRuns().size());
        assertEquals(4, first.getRuns().get(1).getStart());
        assertEquals(6, first.getRuns().get(1).getEnd());
        assertNull(app.layout.getLines().get(1));
        assertEquals(3, app.layout.getLines().get(2).getRuns().get(0).getLength());

        Line wide = new Line(0);
        wide.addChar('\u6f22', 0, true);
        wide.addChar('\u5b57', 2, true);
        wide.addChar('x', 5, false);
        assertEquals(2, wide.getRuns().size());
        assertEquals(4, wide.getRuns().get(0).getEnd());
        wide.addChar('y', 15, false);
        assertEquals(2, wide.findRun(16));
    }

    @Test
    void newTextIsShownAtMostEvery100Ms() throws Exception {
        RefreshController controller = app.controller;
        assertTrue(controller.running);
        SwingUtilities.invokeAndWait(() -> app.write("a"));
        long first = controller.lastRefreshTime;
        assertTrue(first > 0);
        Thread.sleep(5);
        SwingUtilities.invokeAndWait(() -> app.write("b"));
        assertEquals(first, controller.lastRefreshTime);
        Thread.sleep(400);
        assertTrue(controller.lastRefreshTime > first);

        SwingUtilities.invokeAndWait(frame::dispose);
        assertFalse(controller.running);
    }

    @Test
    void focusGainTakesFromTheViewWhetherNewTextScrollsDown() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            app.write("line\n".repeat(40));
            Application.scrollBy(app, -5);
            OwnerWidgetsTest.focus(app, true);
            app.write("more\n");
        });
        assertFalse(app.tracking);
        assertEquals(-5, app.scrollOffset);
        SwingUtilities.invokeAndWait(() -> OwnerWidgetsTest.focus(app, false));
        assertEquals(app, app.activeComponent);
    }
}
